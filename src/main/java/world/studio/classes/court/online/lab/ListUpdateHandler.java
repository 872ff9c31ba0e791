/*
 * Handler that shows one of the activity's two link lists. A message with what 0 shows
 * newUpdatedLinks and a message with what 1 shows trendingLinks. Any other value does nothing. An
 * empty list is skipped, so no row is added for it.
 */
package world.studio.classes.court.online.lab;

import android.os.Handler;
import android.os.Message;

class ListUpdateHandler extends Handler {

    private final Studio_Back_Activity activity;

    ListUpdateHandler(Studio_Back_Activity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (activity.newUpdatedLinks.size() > 0)
                    activity.showNewUpdatedLinks(activity.newUpdatedLinks);
                break;
            case 1:
                if (activity.trendingLinks.size() > 0)
                    activity.showTrendingLinks(activity.trendingLinks);
                break;

        }

    }
}
