package world.studio.classes.court.online.lab;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher screen. It asks for an interstitial; SplashAdListener leads on to MainActivity once the
 * ad is closed or 3 s after it fails to load, and SplashLaunchTask leads on at the latest.
 */
public class Splash_Screen extends AppCompatActivity {

    boolean pendingLaunch = true;
    com.google.android.gms.ads.i interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        interstitialAd = new com.google.android.gms.ads.i(this);
        interstitialAd.a(getString(R.string.interstitial));
        interstitialAd.a(new SplashAdListener(this));
        interstitialAd.a(new com.google.android.gms.ads.f().a());
        new Handler().postDelayed(new SplashLaunchTask(this), 8000);
    }
}
