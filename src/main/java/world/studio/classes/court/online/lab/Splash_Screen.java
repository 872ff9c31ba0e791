/*
 * Loads the splash layout, starts the interstitial request and posts SplashLaunchTask 8000 ms
 * later on a Handler created on the UI thread, so the task runs there. pendingLaunch is already
 * true before either path can run.
 */
package world.studio.classes.court.online.lab;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher screen. It asks for an interstitial; SplashAdListener leads on to MainActivity once the
 * ad is closed or 3 s after it fails to load, and SplashLaunchTask leads on at the latest.
 */
public class Splash_Screen extends AppCompatActivity {

    boolean pendingLaunch = true;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new SplashAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        new Handler().postDelayed(new SplashLaunchTask(this), 8000);
    }
}
