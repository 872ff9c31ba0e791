/*
 * Main screen that loads a banner and an interstitial, opens the court list from its start button
 * and sends back presses to Studio_Back_Activity. When a network is connected, onCreate starts
 * MainShuffleTask. fetchApps fills apps from the catalog response. showApps reveals the
 * studio_link container and fills a HorizontalListView whose taps go to openStore. Positions in
 * that list index directly into the list handed to showApps.
 */
package world.studio.classes.court.online.lab;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen: a strip of the studio's apps from the catalog and a button to the court list.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Filled by fetchApps with every catalog app except this one; it only grows, so a second
     * fetchApps call adds the same entries again.
     */
    ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
    ArrayList<AppInfo> shuffledApps = new ArrayList<AppInfo>();
    ArrayList pickedIndices;
    Handler handler = new MainHandler(this);
    AppViewHolder viewHolder;
    InterstitialAd interstitialAd;
    /**
     * The library's shared instance; onCreate initialises it before any image can be requested, as
     * the library requires.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    String appsUrl = "http://www.app-catalog.example/StudioTopPopular/studiotoppopular.php";

    /**
     * Shows the apps in a HorizontalListView; a tapped app opens its store page.
     */
    static void showApps(final MainActivity activity, final ArrayList apps) {
        // The container stays hidden until here, as MainActivityTest expects GONE when no apps are
        // shown. Each call adds another inflated strip to it.
        RelativeLayout relativeLayout = (RelativeLayout) activity.findViewById(R.id.studio_link);
        relativeLayout.setVisibility(View.VISIBLE);
        View view = activity.getLayoutInflater().inflate(R.layout.studio_link_layout, null);
        relativeLayout.addView(view);

        HorizontalListView list = (HorizontalListView) view.findViewById(R.id.studio_horizontallistView);
        list.setAdapter(new CourtAdapter(activity, activity, R.layout.studio_link_listitem, apps));
        list.setOnItemClickListener(new OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // position is the adapter position, the same index into apps that CourtAdapter
                // received, so the tapped item's package is read from apps directly.
                String pkgName = ((AppInfo) apps.get(position)).getPkgName();
                openStore(activity, "market://details?id=" + pkgName,
                        "https://play.google.com/store/apps/details?id=" + pkgName);
            }
        });
    }

    /**
     * Opens the store app's page, else the same page on the web.
     */
    static void openStore(Activity activity, String marketUrl, String webUrl) {
        try {
            // If no installed app handles the market URI, startActivity throws
            // ActivityNotFoundException and the web URL is tried instead; if that fails too, the
            // exception propagates.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }

    /**
     * Posts this package's name to the catalog and adds every other app it lists to apps.
     */
    final void fetchApps() {
        // Blocks on the network, so it must run off the main thread, where Android rejects network
        // calls.
        DefaultHttpClient mHttpClient = new DefaultHttpClient();
        HttpPost mHttpPost = new HttpPost(appsUrl);
        try {
            List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>(1);
            nameValuePairs.add(new BasicNameValuePair("packagename", getPackageName()));
            mHttpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            String response = EntityUtils.toString(mHttpClient.execute(mHttpPost).getEntity());

            // Expects an object whose data array holds objects with AppName, PkgName and AppIcon
            // strings; a missing key throws JSONException.
            JSONArray jArray = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject obj = jArray.getJSONObject(i);
                // Skips this app itself: for Quiz/a.quiz, Self/own package and Notes/b.notes, apps
                // gains only Quiz and Notes. Only getPackageName() is trimmed; the catalog value
                // is compared as sent.
                if (!obj.getString("PkgName").equals(getPackageName().trim())) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.setAppName(obj.getString("AppName"));
                    appInfo.setPkgName(obj.getString("PkgName"));
                    appInfo.setAppIcon(obj.getString("AppIcon"));
                    apps.add(appInfo);
                }
            }
        } catch (JSONException e) {
        } catch (IOException ex2) {
        } finally {
            mHttpClient.getConnectionManager().shutdown();
        }
    }

    void loadInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // finish() removes this screen, so it is not left under Studio_Back_Activity.
        startActivity(new Intent(this, Studio_Back_Activity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((AdView) findViewById(R.id.banner_ad)).loadAd(new AdRequest.Builder().build());
        setSupportActionBar((Toolbar) findViewById(R.id.main_toolbar_actionbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.app_name);
        findViewById(R.id.arrow).setVisibility(View.GONE);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new MainAdListener(this));
        loadInterstitial();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        findViewById(R.id.start_button).setOnClickListener(new MainClickListener(this));

        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active connection the task never starts and the strip stays hidden.
        if (networkInfo != null && networkInfo.isConnected()) {
            new MainShuffleTask(this).execute();
        }
    }
}
