/*
 * Reacts to interstitial ad events for the court list screen. Load success and failure are
 * ignored. When the ad closes, it opens WebActivity with the selected text and link and then
 * requests the next interstitial.
 */
package world.studio.classes.court.online.lab;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class CourtAdListener extends AdListener {

    final CourtListActivity activity;

    CourtAdListener(CourtListActivity activity) {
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
        final Intent intent = new Intent(this.activity, WebActivity.class);
        // selectedText and selectedLink are read only when the ad closes, so they must be set
        // before the ad is shown.
        intent.putExtra("text", this.activity.selectedText);
        intent.putExtra("link", this.activity.selectedLink);
        this.activity.startActivity(intent);
        this.activity.loadInterstitial();
    }
}
