/*
 * Screen with three link buttons that all route through openLink. If an interstitial has finished
 * loading, openLink shows it and leaves the choice in selectedText and selectedLink. Otherwise it
 * starts WebActivity at once, with the text and link as extras. onCreate creates the interstitial
 * and starts loading it before the buttons get listeners, because openLink reads interstitialAd on
 * every tap.
 */
package world.studio.classes.court.online.lab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The three court links; each opens in WebActivity, after an interstitial when one is loaded.
 */
public class CourtListActivity extends AppCompatActivity {

    /**
     * Overwritten on every openLink call, before any ad is shown, so they always hold the latest
     * tap.
     */
    String selectedText;
    String selectedLink;
    InterstitialAd interstitialAd;

    /**
     * Keeps the choice for CourtAdListener, then shows a loaded interstitial or else opens the link.
     */
    static void openLink(CourtListActivity activity, String text, String link) {
        activity.selectedText = text;
        activity.selectedLink = link;
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // This direct branch is also taken while the first ad request is still loading. The
            // extra keys "text" and "link" are the ones CourtListActivityTest reads back.
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("text", text);
            intent.putExtra("link", link);
            activity.startActivity(intent);
        }
    }

    void loadInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courtlist);
        ((AdView) findViewById(R.id.banner_ad)).loadAd(new AdRequest.Builder().build());
        setSupportActionBar((Toolbar) findViewById(R.id.main_toolbar_actionbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.start);
        findViewById(R.id.arrow).setOnClickListener(new CourtBackClickListener(this));

        // Created ahead of the link listeners attached below; a tap while interstitialAd was still
        // null would make openLink throw.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new CourtAdListener(this));
        loadInterstitial();
        findViewById(R.id.first_link).setOnClickListener(new FirstLinkClickListener(this));
        findViewById(R.id.second_link).setOnClickListener(new SecondLinkClickListener(this));
        findViewById(R.id.third_link).setOnClickListener(new ThirdLinkClickListener(this));
    }
}
