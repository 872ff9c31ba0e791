/*
 * Fetches the activity's trending app list in the background, orders it randomly into
 * trendingLinks, and signals the activity's update handler. It sends code 1 on success, which sets
 * it apart from BackShuffleTask's 0 on the same handler, and code 99 on any exception.
 * pickedTrendingIndices and trendingLinks on the activity are replaced before the message goes
 * out.
 */
package world.studio.classes.court.online.lab;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class ReshuffleTask extends AsyncTask {

    final Studio_Back_Activity activity;

    ReshuffleTask(Studio_Back_Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes each index exactly once by redrawing any index already in pickedTrendingIndices. Repeats
     * grow with size: 10 apps need about 29 draws on average.
     */
    protected Void reshuffleApps(Void... params) {
        try {
            this.activity.fetchTrendingApps();
            // An empty list skips the shuffle and leaves trendingLinks as it was, but code 1 is
            // still sent.
            if (this.activity.trendingApps.size() > 0) {
                Random random = new Random();
                this.activity.trendingLinks = new ArrayList(this.activity.trendingApps.size());
                this.activity.pickedTrendingIndices = new ArrayList(this.activity.trendingApps.size());

                // count rises only on a new index. For example, with 2 apps the draws 0, 0, 1 give
                // the order app0, app1.
                for (int count = 0; count < this.activity.trendingApps.size(); ) {
                    final int index = random.nextInt(this.activity.trendingApps.size());
                    if (this.activity.pickedTrendingIndices.contains(index)) {
                        continue;
                    } else {
                        this.activity.pickedTrendingIndices.add(index);
                        AppInfo app = this.activity.trendingApps.get(index);
                        this.activity.trendingLinks.add(app);
                        ++count;
                    }
                }
            }

            this.activity.updateHandler.sendMessage(this.activity.updateHandler.obtainMessage(1));
        } catch (final Exception e) {
            this.activity.updateHandler.sendMessage(this.activity.updateHandler.obtainMessage(99));
        }
        return null;
    }

    protected void finishReshuffle(Void result) {
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.reshuffleApps();
    }

    @Override
    protected void onPostExecute(Object result) {
        // The result is null on every path, and finishReshuffle only forwards it to the base
        // onPostExecute.
        this.finishReshuffle((Void) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
