/*
 * Builds list rows for AppInfo items on MainActivity, each showing the app icon, loaded through
 * the activity's imageLoader, and the app name, with the icon pulsing. Recycled rows reuse the
 * AppViewHolder stored as the view's tag, so findViewById runs only when a row is first inflated.
 * The holder goes into the activity's viewHolder field, which every getView call overwrites.
 */
package world.studio.classes.court.online.lab;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class CourtAdapter extends ArrayAdapter {

    final MainActivity activity;

    int layoutResId;
    Context context;
    ArrayList items = new ArrayList();

    public CourtAdapter(MainActivity activity, Context context, int layoutResourceId, ArrayList data) {
        super(context, layoutResourceId, data);
        this.activity = activity;
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.items = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast needs the context to be an Activity. Passing false for attachToRoot leaves
            // adding the row to the list itself.
            convertView = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResId, parent, false);
            this.activity.viewHolder = new AppViewHolder();
            this.activity.viewHolder.icon = (ImageView) convertView.findViewById(R.id.studio_appicon);
            this.activity.viewHolder.label = (TextView) convertView.findViewById(R.id.studio_appname);
            convertView.setTag(this.activity.viewHolder);
        } else {
            this.activity.viewHolder = (AppViewHolder) convertView.getTag();
        }

        // Scales from full size down to 90 percent, pivoting on the view's centre (0.5 of its own
        // width and height).
        Animation animation = new ScaleAnimation(
                1.0F,
                0.9F,
                1.0F,
                0.9F,
                Animation.RELATIVE_TO_SELF,
                0.5F,
                Animation.RELATIVE_TO_SELF,
                0.5F);
        this.activity.viewHolder.icon.startAnimation(animation);
        animation.setDuration(600L);
        animation.setInterpolator(new LinearInterpolator());
        // A 600 ms shrink, then a 600 ms grow, repeating.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        // position indexes items, the same list given to the base ArrayAdapter, so the adapter's
        // count matches these positions.
        AppInfo app = (AppInfo) this.items.get(position);
        this.activity.imageLoader.displayImage(app.getAppIcon(), this.activity.viewHolder.icon);
        this.activity.viewHolder.label.setText(app.getAppName());
        return convertView;
    }
}
