/*
 * Loads the activity's new-updated app list in the background, puts it in random order, and
 * reports the outcome to the activity's update handler. doInBackground calls shuffleApps, which
 * calls fetchNewUpdatedApps. It then replaces newUpdatedLinks and pickedNewUpdatedIndices on the
 * activity and sends message 0 on success or 99 on any exception. The handler reads the shuffled
 * list once it gets message 0, so the list is fully built before that message is sent.
 */
package world.studio.classes.court.online.lab;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class BackShuffleTask extends AsyncTask {

    final Studio_Back_Activity activity;

    BackShuffleTask(Studio_Back_Activity activity) {
        this.activity = activity;
    }

     /**
      * Draws random indices until every index has been taken once, which yields a random
      * permutation. pickedNewUpdatedIndices records the indices already drawn. With 10 apps this
      * takes about 29 draws on average.
      */
     protected Void shuffleApps(Void... params) {
        try {
            this.activity.fetchNewUpdatedApps();
            // With an empty list the shuffle is skipped and newUpdatedLinks keeps whatever it held
            // before, yet message 0 is still sent.
            if (this.activity.newUpdatedApps.size() > 0) {
                Random random = new Random();
                this.activity.newUpdatedLinks = new ArrayList(this.activity.newUpdatedApps.size());
                this.activity.pickedNewUpdatedIndices = new ArrayList(this.activity.newUpdatedApps.size());

                // count grows only on an index not drawn before. For example, with 3 apps the
                // draws 2, 2, 0, 1 give the order app2, app0, app1.
                for (int count = 0; count < this.activity.newUpdatedApps.size(); ) {
                    final int index = random.nextInt(this.activity.newUpdatedApps.size());
                    if (this.activity.pickedNewUpdatedIndices.contains(index)) {
                        continue;
                    } else {
                        this.activity.pickedNewUpdatedIndices.add(index);
                        AppInfo app = this.activity.newUpdatedApps.get(index);
                        this.activity.newUpdatedLinks.add(app);
                        ++count;
                    }
                }
            }

            this.activity.updateHandler.sendMessage(this.activity.updateHandler.obtainMessage(0));
        } catch (final Exception e) {
            // Any exception from fetching or shuffling is reported as message 99 in place of 0.
            this.activity.updateHandler.sendMessage(this.activity.updateHandler.obtainMessage(99));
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
        // The result is null on both paths of shuffleApps, and finishShuffle only hands it to the
        // base onPostExecute, so no further UI work follows the task.
        this.finishShuffle((Void) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
