/*
 * After the main screen's interstitial ad closes, opens CourtListActivity and asks MainActivity to
 * load the next interstitial. Load success and failure are ignored.
 */
package world.studio.classes.court.online.lab;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {

    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity, CourtListActivity.class));
        this.activity.loadInterstitial();
    }

}
