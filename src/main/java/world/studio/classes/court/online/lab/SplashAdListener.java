/*
 * Ad listener for the splash screen's interstitial that decides when MainActivity opens. Every
 * launch path runs only while the screen's pendingLaunch flag is set, and it clears the flag
 * before starting. So whichever runs first wins, closing the ad or the fallback delayed after a
 * load failure, and any later path does nothing.
 */
package world.studio.classes.court.online.lab;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final Splash_Screen splashScreen;

    SplashAdListener(Splash_Screen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        // Opens the main screen after 3 seconds
        new Handler().postDelayed(new DelayedSplashLaunch(this), 3000);
    }

    @Override
    public void onAdClosed() {
        if (splashScreen.pendingLaunch) {
            Intent activityIntent = new Intent(splashScreen, MainActivity.class);
            splashScreen.pendingLaunch = false;
            splashScreen.startActivity(activityIntent);
            splashScreen.finish();
        }
    }

    public void onAdLoaded() {
        // Shows the interstitial if it is ready and the main screen has not been opened yet
        if (splashScreen.interstitialAd.isLoaded() && splashScreen.pendingLaunch) {
            splashScreen.interstitialAd.show();
        }
    }

}
