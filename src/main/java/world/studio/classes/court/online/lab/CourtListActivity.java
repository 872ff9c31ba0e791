package world.studio.classes.court.online.lab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/**
 * The three court links; each opens in WebActivity, after an interstitial when one is loaded.
 */
public class CourtListActivity extends AppCompatActivity {

    String selectedText;
    String selectedLink;
    com.google.android.gms.ads.i interstitialAd;

    /**
     * Keeps the choice for CourtAdListener, then shows a loaded interstitial or else opens the link.
     */
    static void openLink(CourtListActivity activity, String text, String link) {
        activity.selectedText = text;
        activity.selectedLink = link;
        if (activity.interstitialAd.d()) {
            activity.interstitialAd.g();
        } else {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("text", text);
            intent.putExtra("link", link);
            activity.startActivity(intent);
        }
    }

    void loadInterstitial() {
        interstitialAd.a(new com.google.android.gms.ads.f().a());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courtlist);
        ((AdView) findViewById(R.id.banner_ad)).a(new com.google.android.gms.ads.f().a());
        setSupportActionBar((Toolbar) findViewById(R.id.main_toolbar_actionbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.d(false);
        actionBar.c(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.start);
        findViewById(R.id.arrow).setOnClickListener(new CourtBackClickListener(this));

        interstitialAd = new com.google.android.gms.ads.i(this);
        interstitialAd.a(getString(R.string.interstitial));
        interstitialAd.a(new CourtAdListener(this));
        loadInterstitial();
        findViewById(R.id.first_link).setOnClickListener(new FirstLinkClickListener(this));
        findViewById(R.id.second_link).setOnClickListener(new SecondLinkClickListener(this));
        findViewById(R.id.third_link).setOnClickListener(new ThirdLinkClickListener(this));
    }
}
