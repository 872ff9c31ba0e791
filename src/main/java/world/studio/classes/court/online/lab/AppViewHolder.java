/*
 * Holds the icon and label views of one list row, kept as that row's tag.
 */
package world.studio.classes.court.online.lab;

import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder {
    ImageView icon;
    TextView label;
}
