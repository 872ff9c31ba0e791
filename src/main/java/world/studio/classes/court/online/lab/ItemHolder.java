/*
 * Groups the icon view and title view of one item row.
 */
package world.studio.classes.court.online.lab;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
    ImageView icon;
    TextView title;
}
