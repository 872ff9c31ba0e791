/*
 * Screen that fetches two lists of other apps from a server, a newly updated list and a trending
 * list. It shows each list as a horizontal row, and tapping an item opens that app's store page.
 * onCreate builds the toolbar, banner ad, more buttons and image loader, and then starts
 * BackShuffleTask and ReshuffleTask, but only when a network is up. fetchNewUpdatedApps and
 * fetchTrendingApps post this app's package name, parse the JSON reply into AppInfo entries and
 * drop this app's own package. ListUpdateHandler, held in updateHandler, then calls
 * showNewUpdatedLinks or showTrendingLinks with newUpdatedLinks or trendingLinks.
 */
package world.studio.classes.court.online.lab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * appContext, imageLoader and appViewHolder are fields shared with AppListAdapter and the show
 * methods. appContext is set in onCreate and must be set before any fetch or show call reads it.
 */
@SuppressLint("NewApi")
public class Studio_Back_Activity extends AppCompatActivity {


    ArrayList pickedTrendingIndices;
    ArrayList pickedNewUpdatedIndices;

    /**
     * Makes the new-updated container visible, inflates a fresh link layout into it and fills that
     * layout's horizontal list with an AppListAdapter over apps. Each call appends another
     * inflated layout to the container and does not replace the earlier one. An empty list leaves
     * the container untouched.
     */
    void showNewUpdatedLinks(ArrayList apps) {
        if (0 < apps.size()) {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.new_updated_link);
            relativeLayout.setVisibility(View.VISIBLE);

            LayoutInflater inflater = (LayoutInflater) appContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // get the template view
            View view = inflater.inflate(R.layout.studio_link_layout, null);

            // add the view to the relative layout

            relativeLayout.addView(view);

            // Looked up inside the newly inflated view and not the whole activity, so this row's
            // list is found even when other rows use the same id.
            HorizontalListView list = (HorizontalListView) view
                    .findViewById(R.id.studio_horizontallistView);

            // userdefined adapter for binding custom view to list
            list.setAdapter(new AppListAdapter(this, appContext,
                    R.layout.studio_link_listitem, apps));

            // set item listener
            list.setOnItemClickListener(new OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View itemView,
                                        int position, long id) {

                    // get the particular item from list
                    AppInfo item = (AppInfo) apps.get(position);


                    // position indexes straight into apps, the same list the adapter draws, so the
                    // tapped row and its package always match.
                    String pkgName = item.pkgName;


                    // Tries the store app's market-scheme link first. If no activity can handle
                    // that intent, the catch opens the store's web page for the same package id.
                    try {
                        Intent storeIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + pkgName));
                        startActivity(storeIntent);

                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                        + pkgName)));

                    }


                }
            });
        }
    }

    /**
     * Same steps as showNewUpdatedLinks, but into the trending container. Each call again appends
     * a new row, and an empty list adds nothing.
     */
    void showTrendingLinks(ArrayList apps) {
        if (0 < apps.size()) {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.treding_link);
            relativeLayout.setVisibility(View.VISIBLE);

            LayoutInflater inflater = (LayoutInflater) appContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // get the template view
            View view = inflater.inflate(R.layout.studio_link_layout, null);

            // add the view to the relative layout

            relativeLayout.addView(view);

            HorizontalListView list = (HorizontalListView) view
                    .findViewById(R.id.studio_horizontallistView);

            // userdefined adapter for binding custom view to list
            list.setAdapter(new AppListAdapter(this, appContext,
                    R.layout.studio_link_listitem, apps));

            // set item listener
            list.setOnItemClickListener(new OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View itemView,
                                        int position, long id) {

                    // get the particular item from list
                    AppInfo item = (AppInfo) apps.get(position);


                    // The package comes from the same apps list the adapter shows, indexed by the
                    // tapped position.
                    String pkgName = item.pkgName;


                    // Market-scheme link first, then the store's web page if no activity handles
                    // it.
                    try {
                        Intent storeIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + pkgName));
                        startActivity(storeIntent);

                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                        + pkgName)));

                    }


                }
            });
        }
    }

    ActionBar actionBar;
    TextView toolbarTitle;
    ImageView backArrow;

    /**
     * Sets a fixed custom title and hides the back arrow. It then installs the toolbar as the
     * action bar with the built-in title and up button turned off, so only the custom title view
     * shows.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar_actionbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Trending Apps");
        toolbarTitle.setTextColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextSize(22);
        backArrow = (ImageView)findViewById(R.id.arrow);
        backArrow.setVisibility(View.GONE);

        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Sends a default ad request. The banner view must already exist in the content layout, which
     * onCreate sets before calling this.
     */
    private void loadBannerAd() {
        AdView mAdView = (AdView) findViewById(R.id.banner_ad);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * AppListAdapter writes this on every getView call, so it holds the views of whichever row was
     * bound last and not one holder per row.
     */
    ItemHolder appViewHolder;

    /**
     * Back here ends the app. The default back handling runs, the task moves behind other tasks,
     * and then this process is killed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        this.finish();
    }

    /**
     * The raw response bodies of the two requests, and this app's trimmed package name used to
     * drop it from each list.
     */
    String newUpdatedResponse, newUpdatedOwnPackage, trendingResponse,
            trendingOwnPackage;
    Button newUpdatedMoreButton,trendingMoreButton;

    /**
     * Order matters here. The layout must be set before any findViewById, and imageLoader must be
     * initialised before AppListAdapter draws any icons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sutdio_back_activity);
        loadBannerAd();
        setupToolbar();
        newUpdatedMoreButton = (Button)findViewById(R.id.new_updated_more_btn);
        newUpdatedMoreButton.setOnClickListener(new NewUpdatedMoreClickListener(this));
        trendingMoreButton = (Button)findViewById(R.id.treding_more_btn);
        trendingMoreButton.setOnClickListener(new TrendingMoreClickListener(this));
        // The fetch and show methods read appContext, so it has to be set before the tasks start.
        appContext = this;
        imageLoader.init(ImageLoaderConfiguration.createDefault(Studio_Back_Activity.this));
        // Shows icon128 while loading, for an empty link and on failure. RGB_565 uses two bytes
        // per pixel instead of four, which halves memory for cached icons.
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon128).showImageForEmptyUri(R.drawable.icon128).showImageOnFail(R.drawable.icon128)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        // Without an active connection neither task starts, so no fetch runs and no row is added.
        if (isNetworkAvailable()) {
            new BackShuffleTask(Studio_Back_Activity.this).execute();
            new ReshuffleTask(Studio_Back_Activity.this).execute();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    /**
     * The close item opens MainActivity and finishes this screen. Every other item goes to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_close:
                Intent goToMainActivity = new Intent(Studio_Back_Activity.this, MainActivity.class);
                startActivity(goToMainActivity);
                finish();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * fetchNewUpdatedApps appends parsed entries to newUpdatedApps. ListUpdateHandler passes
     * newUpdatedLinks to showNewUpdatedLinks.
     */
    ArrayList<AppInfo> newUpdatedApps = new ArrayList<AppInfo>();
    ArrayList<AppInfo> newUpdatedLinks = new ArrayList<AppInfo>();
    /**
     * Endpoint that receives the form POST for the newly updated list.
     */
    String newUpdatedUrl = "http://www.app-catalog.example/StudioNewUpdated/studionewupdated.php";

    /**
     * Blocking network call, so it has to run off the main thread. It posts a form with
     * packagename set to this app's package and reads the whole body as a string. It expects a
     * JSON object whose data array holds objects with AppName, PkgName and AppIcon. An entry whose
     * PkgName equals this app's package is dropped; for example, with own package p and entries p
     * and q, only q is added.
     */
    final void fetchNewUpdatedApps() {
        DefaultHttpClient mHttpClient = new DefaultHttpClient();

        HttpPost mHttpPost = new HttpPost(newUpdatedUrl);
        try {

            List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>(
                    3);
            nameValuePairs.add(new BasicNameValuePair("packagename",
                    appContext.getPackageName()));
            mHttpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // Any failure while sending or reading is caught and ignored. newUpdatedResponse then
            // keeps its previous value, which is null on the first call, and null ends the method
            // early.
            try {
                HttpResponse response = mHttpClient.execute(mHttpPost);
                newUpdatedResponse = EntityUtils.toString(response.getEntity());
            } catch (Exception ex) {
                ex.toString();
            }

            // no response from the server
            if (newUpdatedResponse == null) {
                return;
            }

            Log.i("Response : ", newUpdatedResponse);

            // A reply that is not a JSON object, or has no data array, throws JSONException, which
            // is caught below. An entry missing one of its three keys also throws, so entries
            // parsed before it stay in the list.
            JSONObject jSonObj = new JSONObject(newUpdatedResponse);

            JSONArray jArray = jSonObj.getJSONArray("data");
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject obj = jArray.getJSONObject(i);

                String appName = obj.getString("AppName");

                String pkgName = obj.getString("PkgName");

                String appIcon = obj.getString("AppIcon");

                // Read again on every pass, but the value is the same each time.
                newUpdatedOwnPackage = Studio_Back_Activity.this.getApplicationContext().getPackageName().trim();
                if (!pkgName.equals(newUpdatedOwnPackage)) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.setAppName(appName);
                    appInfo.setPkgName(pkgName);
                    appInfo.setAppIcon(appIcon);

                    // Entries are appended to the existing list, and nothing here clears it first.
                    newUpdatedApps.add(appInfo);
                    // Also makes this same list object AppInfo's static newUpdatedApps list.
                    appInfo.setNewUpdatedApps(newUpdatedApps);
                }
            }
        } catch (JSONException e) {
        } catch (IOException ex2) {
        } finally {
            // Runs on every exit path, including the early return for no response and any caught
            // exception, and releases the client's connections.
            mHttpClient.getConnectionManager().shutdown();
        }

    }

    ArrayList<AppInfo> trendingApps = new ArrayList<AppInfo>();
    ArrayList<AppInfo> trendingLinks = new ArrayList<AppInfo>();
    String trendingUrl = "http://www.app-catalog.example/StudioTopPopular/studiotoppopular.php";

    /**
     * Same request, error handling and parsing as fetchNewUpdatedApps, but sent to trendingUrl,
     * and it appends kept entries to trendingApps.
     */
    final void fetchTrendingApps() {
        DefaultHttpClient mHttpClient = new DefaultHttpClient();

        HttpPost mHttpPost = new HttpPost(trendingUrl);
        try {

            List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>(
                    3);
            nameValuePairs.add(new BasicNameValuePair("packagename",
                    appContext.getPackageName()));
            mHttpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            try {
                HttpResponse response = mHttpClient.execute(mHttpPost);
                trendingResponse = EntityUtils.toString(response.getEntity());
            } catch (Exception ex) {
                ex.toString();
            }

            // no response from the server
            if (trendingResponse == null) {
                return;
            }

            Log.i("Response : ", trendingResponse);

            JSONObject jSonObj = new JSONObject(trendingResponse);

            JSONArray jArray = jSonObj.getJSONArray("data");
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject obj = jArray.getJSONObject(i);

                String appName = obj.getString("AppName");

                String pkgName = obj.getString("PkgName");

                String appIcon = obj.getString("AppIcon");

                trendingOwnPackage = Studio_Back_Activity.this.getApplicationContext().getPackageName().trim();
                if (!pkgName.equals(trendingOwnPackage)) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.setAppName(appName);
                    appInfo.setPkgName(pkgName);
                    appInfo.setAppIcon(appIcon);

                    trendingApps.add(appInfo);
                    appInfo.setNewUpdatedApps(trendingApps);
                }
            }
        } catch (JSONException e) {
        } catch (IOException ex2) {
        } finally {
            // Runs on every exit path and releases the client's connections.
            mHttpClient.getConnectionManager().shutdown();
        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds it, which is the main
     * thread for an activity. Its messages therefore run where the show methods can change views.
     */
    Handler updateHandler = new ListUpdateHandler(this);
    private Context appContext;
    /**
     * Shared ImageLoader singleton, which AppListAdapter also uses to load icons.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions displayImageOptions;

    /**
     * Returns true only when an active network exists and reports connected-or-connecting,
     * available and connected. A null active network returns false before any other check runs.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
        if (networkInfo == null
                || !conMgr.getActiveNetworkInfo()
                .isConnectedOrConnecting()
                || !conMgr.getActiveNetworkInfo().isAvailable()
                || !conMgr.getActiveNetworkInfo().isConnected()) {
            return false;
        } else {
            return true;
        }
    }
}
