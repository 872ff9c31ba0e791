/*
 * Handles a click on the main screen. It either shows a ready interstitial or goes straight to
 * CourtListActivity, so the list opens at once only when no ad has loaded.
 */
package world.studio.classes.court.online.lab;

import android.content.Intent;
import android.view.View;

class MainClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // If interstitialAd.isLoaded() is true, show() is called instead of opening CourtListActivity.
        if (this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
        } else {
            this.activity.startActivity(new Intent(this.activity, CourtListActivity.class));
        }

    }

}
