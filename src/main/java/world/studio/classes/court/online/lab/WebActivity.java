/*
 * Shows one web page in a WebView, with a custom toolbar title, a banner ad and a StartApp ad on
 * exit. The title and the address come from the launching intent's text and link extras. onCreate
 * reads the title, sets up the toolbar and ads, and then finds the WebView and loads the link.
 * loadPage configures the WebView, shows a loading dialog and starts the load through a WebClient.
 * A back press first steps back through the page history and leaves the activity only when no
 * history is left.
 */
package world.studio.classes.court.online.lab;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class WebActivity extends AppCompatActivity {
    String pageLink;
    WebView webView;
    ProgressDialog loadingDialog;
    AlertDialog.Builder sslWarningDialog;
    ActionBar actionBar;
    TextView toolbarTitle;
    ImageView backArrow;
    String pageTitle;
    /**
     * Turns on JavaScript, built-in zoom controls, and wide-viewport scaling that fits the page to
     * the screen width. It then shows a loading dialog before starting the load. The dialog is
     * stored in loadingDialog and is not dismissed in this method.
     */
    private void loadPage(String link) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        loadingDialog = new ProgressDialog(WebActivity.this);
        loadingDialog.setMessage("Loading...");
        loadingDialog.show();
        webView.setWebViewClient(new WebClient(this));
        webView.loadUrl(link);

    }
    private void loadBannerAd(){
        AdView mAdView = (AdView) findViewById(R.id.banner_ad);

        mAdView.loadAd(new AdRequest.Builder().build());
    }
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar_actionbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        // pageTitle must already be read from the intent, and onCreate reads it before calling
        // this method.
        toolbarTitle.setText(pageTitle);
        toolbarTitle.setTextColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextSize(22);
        backArrow = (ImageView)findViewById(R.id.arrow);

        backArrow.setOnClickListener(new BackClickListener(WebActivity.this));
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }
    InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            // Reached only when the WebView has no page to go back to. The StartApp ad is loaded
            // and then handed the back press.
            startAppAd.loadAd();
            startAppAd.onBackPressed();
        }

    }
    // Startapp adding

    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        pageTitle = getIntent().getStringExtra("text");
        loadBannerAd();
        setupToolbar();
        // Showing ads
        StartAppSDK.init(this, getString(R.string.ApplicationID), true);
        StartAppAd.disableSplash();
        sslWarningDialog = new AlertDialog.Builder(this);
        sslWarningDialog.setMessage("But is a page ssl certificate is incorrect Are you sure you want to open");

        webView = (WebView) findViewById(R.id.web);
        pageLink = getIntent().getStringExtra("link");
        // Any exception thrown while configuring or starting the load is caught and ignored, so
        // the activity stays open.
        try {
            loadPage(pageLink);
        } catch (Exception e) {

        }
    }
    /**
     * Sends a back key press through onBackPressed so the WebView history is used first, and
     * returns true to mark the key consumed. Other keys, and back events that are not ACTION_DOWN,
     * fall through to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    onBackPressed();
                    return true;
            }
        return super.onKeyDown(keyCode, event);
    }
}
