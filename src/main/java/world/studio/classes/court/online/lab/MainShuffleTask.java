/*
 * Fetches MainActivity's app list in the background, builds shuffledApps as a random ordering of
 * it, and signals MainActivity's handler. The task replaces shuffledApps and pickedIndices on the
 * activity before sending message 0, or sends 99 if any exception occurs.
 */
package world.studio.classes.court.online.lab;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class MainShuffleTask extends AsyncTask {

    final MainActivity activity;

    MainShuffleTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Draws random indices and keeps only those not yet in pickedIndices, so every app appears
     * exactly once. The expected number of draws grows faster than the list size: with 10 apps it
     * is about 29.
     */
    protected Void shuffleApps(Void... params) {
        try {
            this.activity.fetchApps();
            if (this.activity.apps.size() > 0) {
                Random random = new Random();
                this.activity.shuffledApps = new ArrayList(this.activity.apps.size());
                this.activity.pickedIndices = new ArrayList(this.activity.apps.size());

                // For example, with 3 apps the draws 1, 1, 2, 0 give the order app1, app2, app0.
                // count moves only on a fresh index.
                for (int count = 0; count < this.activity.apps.size(); ) {
                    final int index = random.nextInt(this.activity.apps.size());
                    if (this.activity.pickedIndices.contains(index)) {
                        continue;
                    } else {
                        this.activity.pickedIndices.add(index);
                        AppInfo app = this.activity.apps.get(index);
                        this.activity.shuffledApps.add(app);
                        ++count;
                    }
                }
            }

            // Sent even when the fetched list was empty, and MainHandler then skips the display.
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(0));
        } catch (final Exception e) {
            // Any failure in fetching or shuffling is reported as code 99.
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(99));
        }
        return null;
    }

    protected void finishShuffle(Void result) {
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.shuffleApps();
    }

    @Override
    protected void onPostExecute(Object result) {
        this.finishShuffle((Void) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
