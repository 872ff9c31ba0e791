/*
 * Binds a list of AppInfo entries to rows of the given layout and shows each entry's icon and
 * name. A new row finds its icon and title views once, keeps them in an ItemHolder and sets that
 * holder as the row's tag. A recycled row gets the holder back from its tag. Every call writes the
 * current holder into the owning activity's appViewHolder field. Icons load through the activity's
 * imageLoader, so that loader must be initialised before any row is drawn.
 */
package world.studio.classes.court.online.lab;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class AppListAdapter extends ArrayAdapter {

    private final Studio_Back_Activity activity;
    ArrayList items = new ArrayList();
    int layoutResource;
    Context context;


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Casts the constructor's context, so that context must be an Activity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(layoutResource, parent, false);

            activity.appViewHolder = new ItemHolder();
            activity.appViewHolder.icon = (ImageView) view
                    .findViewById(R.id.studio_appicon);
            activity.appViewHolder.title = (TextView) view
                    .findViewById(R.id.studio_appname);

            view.setTag(activity.appViewHolder);

        } else {
            activity.appViewHolder = (ItemHolder) view.getTag();

        }
        // The list must hold only AppInfo objects, or this cast fails.
        AppInfo appInfo = (AppInfo) items.get(position);
        activity.imageLoader.displayImage(appInfo.getAppIcon(), activity.appViewHolder.icon);
        activity.appViewHolder.title.setText(appInfo.getAppName());

        return view;
    }

    public AppListAdapter(Studio_Back_Activity activity, Context context, int layoutResource, ArrayList items) {
        super(context, layoutResource, items);
        this.activity = activity;
        this.layoutResource = layoutResource;
        this.context = context;
        this.items = items;
    }
}
