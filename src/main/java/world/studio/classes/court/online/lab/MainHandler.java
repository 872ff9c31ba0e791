/*
 * Receives the shuffle task's result codes for MainActivity. On message 0 it shows shuffledApps
 * through showApps if the list is not empty. Message 99 and any other code do nothing.
 */
package world.studio.classes.court.online.lab;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {

    final MainActivity activity;

    MainHandler(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // shuffledApps is rebuilt only when the fetched list had apps, so an empty fetch
                // leaves the earlier result here.
                if (this.activity.shuffledApps.size() > 0) {
                    MainActivity.showApps(this.activity, this.activity.shuffledApps);
                }
            default:
                break;
        }

    }

}
