/*
 * Keeps two in-memory banner collections, regular and backfill, and refreshes the regular one from
 * a REST endpoint on a repeating Handler timer. It renders a chosen banner either into a WebView
 * or into a full-screen activity. The constructor builds the Retrofit client with the caller's
 * headers and immediately starts the refresh loop, so fetching begins as soon as the store exists.
 * Fetched banners go into the regular collection and trigger the update listener. loadBanner picks
 * a banner for a zone: full-page ones launch FullScreenBanner, others load into the WebView with a
 * JavaScript bridge that records views and opens click URLs. The context and zone fields are
 * overwritten by each loadBanner call and read later by callbacks.
 */
package com.jalriria.bannersLibrary.store;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalriria.bannersLibrary.Activity.FullScreenBanner;
import com.jalriria.bannersLibrary.R;
import com.jalriria.bannersLibrary.api.RestApi;
import com.jalriria.bannersLibrary.helper.DatabaseHelper;
import com.jalriria.bannersLibrary.helper.Log;
import com.jalriria.bannersLibrary.listener.CustomJavaScriptInterface;
import com.jalriria.bannersLibrary.listener.JavascriptListener;
import com.jalriria.bannersLibrary.model.Banner;
import com.jalriria.bannersLibrary.model.BannersController;
import com.jalriria.bannersLibrary.model.BannersList;
import com.jalriria.bannersLibrary.model.BannersStoreModel;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The implementation of {@link BannerStore} which keeps banners in memory
 *
 */
public class MemoryBannerStore implements BannerStore {

    /**
     * Created in setupRetrofit during construction; used both for fetching banners and for sending
     * view-tracking requests.
     */
    private RestApi rest_api;

    /**
     * Replaced by every loadBanner call, so the touch listener and full-screen launches use the
     * most recent context, not the one present when the view was set up.
     */
    private Context context;

    /**
     * Holds the persisted action counter updated by countAction.
     */
    private final SharedPreferences prefs;
    /**
     * Passed to getBanner when choosing a banner, and records each banner ID whose view is
     * tracked.
     */
    private final DatabaseHelper dbHelper;
    /**
     * the key for banner actions
     */
    private static final String BANNER_ACTIONS = "banner_actions";
    /**
     * cache of banner stores
     */
    private BannersStoreModel banners = new BannersStoreModel();
    /**
     * Read by the backfill load paths and counted in isLoadedBanner and onUpdate; getBanners
     * writes only to the regular collection.
     */
    private BannersStoreModel banners_backfill = new BannersStoreModel();

    private String bannerUrl = "";
    /**
     * Stays null until setKrux is called, and is sent with every banner request alongside
     * bannerUrl.
     */
    private String krux = null;

    /**
     * The zone of the latest loadBanner call; showBannerView uses it to look up view and click
     * URLs, and the full-page close callback reloads it.
     */
    private String zone = "";

    /**
     * 1000 * 60 * 15 = 900000 ms, i.e. 15 minutes between fetches.
     */
    private int refreshTime = 1000*60 * 15;

    /**
     * ARGB with alpha 00, so the banner WebView background is fully transparent.
     */
    private int bannerBgColor = Color.parseColor("#00000000");

    private int fullPageBgColor = Color.parseColor("#00000000");

    /**
     * While empty, only banners flagged isFullPage go full-screen, because the zone match in
     * showBannerByType requires a non-empty banner zone equal to this value.
     */
    private String fullPageZone = "";

    private boolean bannerVisible = true;

    /**
     * Created on the first getAllBanners call and bound to the calling thread's looper, so every
     * later fetch is started on that thread.
     */
    private Handler mHandler;

    /**
     * The currently scheduled refresh task; replaced on each getAllBanners call.
     */
    private StoppableRunnable mAction;

    /**
     * Upper bound for the persisted counter in countAction; 10 by default.
     */
    private int actionCount = 10;

    /**
     * Read once in the constructor and used by the half-visible check before counting a view.
     */
    private final int screenHeight;

    public static final String LOG_TAG = "banner_library";

    /**
     * Static, so setting it through any instance changes it for every instance.
     */
    public static boolean debugMode = true;

    /**
     * Listener notified about banner updates
     */
    private BannersUpdateListener bannerUpdateListener;

    /**
     * Set only when a full-page banner is shown for a WebView; closeFullPage runs it to reload the
     * zone into that view.
     */
    private BannerFullPageClose closeFullpageListener;

    /**
     * Name the bridge is registered under; removing it before each load keeps only one bridge on
     * the view.
     */
    public static final String JAVASCRIPT = "EllazoApp";
    private WebViewClient webViewClient;

    /**
     * The stop flag lets an already-posted task exit without fetching; subclasses that override
     * run must repeat the check, as getAllBanners does.
     */
    private class StoppableRunnable implements Runnable {
        public boolean stop = false;
        @Override
        public void run() {
            if (stop) {
                return;
            }
        }

        private void stopRunnable() {
            stop = true;
        }

        private void startRunnable() {
            stop = false;
        }
    }

    /**
     * Also publishes this instance through the static BannersController.store, so the most
     * recently constructed store is the one reachable there.
     */
    public MemoryBannerStore(SharedPreferences preferences, String bannerUrl, Context context, final Map<String,String> headers) {
        prefs = preferences;
        this.bannerUrl = bannerUrl;
        this.context = context;
        DisplayMetrics metrics = context.getResources()
                .getDisplayMetrics();
        screenHeight = metrics.heightPixels;
        dbHelper = new DatabaseHelper(context);
        BannersController.store = this;
        setupRetrofit(headers);
        getAllBanners();
    }



    /**
     * The interceptor adds every entry of the headers map to each request at send time; a null map
     * adds nothing.
     */
    private void setupRetrofit(final Map<String,String> headers) {
        OkHttpClient client = new OkHttpClient.Builder() .addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                if(headers != null) {
                    for (String key : headers.keySet()) {
                        builder.addHeader(key, headers.get(key));
                    }
                }
                Request request = builder.build();
                return chain.proceed(request);
            }
        })
                .build();
        // The base URL is fixed here; the per-call bannerUrl and view URLs are passed as arguments
        // to the RestApi methods.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.banners.example/")
                .client(client)
                .build();
        rest_api = retrofit.create(RestApi.class);
    }

    /**
     * Get all banners
     */
    public void getAllBanners() {
        // On a repeat call the old task is flagged stopped, so if it is still queued it returns
        // without fetching or posting itself again.
        if(mHandler==null){
            mHandler = new Handler();
        }else{
            mHandler.removeCallbacksAndMessages(mAction);
            mAction.stopRunnable();
        }
        // Each run fetches, then posts itself again after refreshTime, so the loop continues until
        // the task is stopped.
        mAction = new StoppableRunnable() {
            @Override
            public void run() {
                if (stop) {
                    return;
                }
                // schedule this runnable again after refreshTime
                getBanners();
                mHandler.postDelayed(this, refreshTime);
            }
        };
        // start the first time
        mHandler.postDelayed(mAction, 0);
    }

    /**
     * Asynchronous; the response callback fills the shared collection and notifies the listener.
     */
    private void getBanners() {
        rest_api.getBanners(bannerUrl, krux).enqueue(new Callback<BannersList>() {
            @Override
            public void onResponse(Call<BannersList> call, retrofit2.Response<BannersList> response) {
                if (response!= null && response.isSuccessful()) {
                    Log.d(LOG_TAG, "Get banners success");
                    BannersList banners_item = response.body();
                    if (banners_item != null) {
                        // An empty body keeps the previously saved banners, but onUpdate still
                        // runs.
                        banners.saveBanners(banners_item.getBanners());
                    }

                    onUpdate();
                }else{
                    Log.d(LOG_TAG, "Get banners error: response error");
                }
            }
            @Override
            public void onFailure(Call<BannersList> call, Throwable t) {
                Log.d(LOG_TAG, "Get banners error: request error");
            }
        });
    }

    /**
     * Banners has been updated
     */
    private void onUpdate() {
        // The listener fires only if either collection holds at least one banner ID; otherwise the
        // update is only logged.
        if ((this.banners.getBannersID().size() > 0) || (this.banners_backfill.getBannersID().size() > 0)) {
            if (this.bannerUpdateListener != null) {
                this.bannerUpdateListener.onBannersUpdate();
            }
        } else {
            Log.d(LOG_TAG, "Banner update: size = 0");
        }
    }

    @Override
    public boolean isLoadedBanner() {
        return (this.banners.getBannersID().size() != 0) || (this.banners_backfill.getBannersID().size() != 0);
    }

    @Override
    public void setBannersUpdateListener(BannersUpdateListener bannerUpdateListener) {
        this.bannerUpdateListener = bannerUpdateListener;
    }

    public boolean loadBanner(String zone, WebView bannerView, Context context) {
        return loadBanner(zone, bannerView, context, false);
    }

    public boolean loadBackFillBanner(String zone, WebView bannerView, Context context) {
        return loadBanner(zone, bannerView, context, true);
    }

    /**
     * Resets the WebView before choosing a banner: removes the old bridge, clears the cache and
     * blanks the page. A null view returns false without changing context or zone.
     */
    public boolean loadBanner(String zone, WebView bannerView, Context context, boolean backFill) {
        if (bannerView != null) {
            bannerView.removeJavascriptInterface(JAVASCRIPT);
            bannerView.getSettings().setJavaScriptEnabled(true);
            bannerView.clearCache(true);
            bannerView.clearView();
            bannerView.loadUrl("about:blank");
            bannerView.setBackgroundColor(this.bannerBgColor);
            this.context = context;
            this.zone = zone;
            Banner banner;
            if (backFill) {
                banner = banners_backfill.getBanner(zone, dbHelper);
            } else {
                banner = banners.getBanner(zone, dbHelper);
            }
            return showBannerByType(bannerView, banner, backFill);
        } else {
            Log.d(LOG_TAG, "BannerView null");
        }
        return false;
    }

    /**
     * Without a WebView only full-page banners can be shown; any other banner is logged and false
     * is returned.
     */
    public boolean loadBanner(String zone, Context context, boolean backfill) {
        this.context = context;
        this.zone = zone;
        Banner banner;
        if (backfill) {
            banner = banners_backfill.getBanner(zone, dbHelper);
        } else {
            banner = banners.getBanner(zone, dbHelper);
        }
        return showBannerByType(null, banner, backfill);

    }

    public boolean loadBanner(String zone, Context context) {
        return loadBanner(zone, context, false);
    }

    /**
     * The third flag decides which collection the close callback reloads from. Example: with
     * fullPageZone "home" and a banner zoned "home", the banner goes full-screen and true is
     * returned. The callback reads the zone field when it runs, not when it is created.
     */
    private boolean showBannerByType(final WebView bannerView, Banner banner, final boolean fullPageCloseBackFillBanner) {
        // No banner hides the view so the empty slot takes no space.
        if (banner == null) {
            if(bannerView != null) {
                bannerView.setVisibility(View.GONE);
            }
            Log.d(LOG_TAG, "Show banner: there is no banner to show");
            return false;
        }
        if (banner.isFullPage() || (!banner.getZone().isEmpty() && banner.getZone().equals(fullPageZone))) {
            showFullScreenBanner(context, banner);
            if (bannerView != null) {
                closeFullpageListener = new BannerFullPageClose() {
                    @Override
                    public void onFullPageActivityClose() {
                        loadBanner(zone, bannerView, context, fullPageCloseBackFillBanner);
                    }
                };
            } else {
                closeFullpageListener = null;
            }
            return true;
        } else {
            if (bannerView != null) {
                setBannerView(bannerView, banner);
                return showBannerView(bannerView, banner);
            } else {
                Log.d(LOG_TAG, "BannerView null");
            }
        }
        return false;
    }

    /**
     * Shows the given banner without choosing one from a collection, and discards showBannerView's
     * result.
     */
    public void loadFullPageBanner(Banner banner, WebView bannerView, Context context) {
        if (bannerView != null) {
            bannerView.removeJavascriptInterface(JAVASCRIPT);
            bannerView.clearCache(true);
            bannerView.removeAllViews();
            bannerView.getSettings().setJavaScriptEnabled(true);
            bannerView.setBackgroundColor(bannerBgColor);
        }
        if (bannerView != null) {
            setBannerView(bannerView, banner);
            showBannerView(bannerView, banner);
        } else {
            Log.d(LOG_TAG, "BannerView null");
        }
    }

    /**
     * Listen to any action on the banner.
     * To track views and open the link on click
     * @param banner
     */
    private void setBannerView(final WebView bannerView, final Banner banner) {
        // Called when the banner page reports it finished loading; the URLs come from the tags
        // that showBannerView set before posting the load.
        CustomJavaScriptInterface customJavaScriptInterface = new CustomJavaScriptInterface(new JavascriptListener() {
            @Override
            public void onPageFinished(final WebView view, final String bannerId) {
                final String viewUrl = view.getTag(R.id.view_url).toString();
                final String clickUrl = view.getTag(R.id.click_url).toString();
                Log.d(LOG_TAG, "Banner was loaded. id: " + bannerId );
                // Only counts the view when the callback's view is the one this bridge was created
                // for.
                if (view == bannerView) {
                    int[] location = new int[2];
                    // Get the x, y location and store it in the location[] array
                    // location[0] = x, location[1] = y.
                    view.getLocationOnScreen(location);

                    int viewHeight = bannerView.getHeight();

                    // count the view only when at least half of the banner is on screen
                    if(viewHeight != 0 &&( location[0] >= 0 ) && (( screenHeight >= (location[1] + (viewHeight/2))))) {
                        trackBannerView(viewUrl, bannerId);
                    }
                }
                // Returning false leaves the event for the WebView's own handling; only ACTION_UP
                // opens the click URL.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction())
                        {
                            case MotionEvent.ACTION_DOWN:
                                break;
                            case MotionEvent.ACTION_UP:
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
                                // NEW_TASK is needed because the stored context may not be an
                                // Activity.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    // Any exception from starting the activity, such as having no
                                    // app to handle the URL, is swallowed.
                                    context.startActivity(i);
                                } catch (Exception e) {
                                }
                                break;
                        }

                        return false;
                    }
                });
            }
        }, bannerView, banner.getId());
        bannerView.addJavascriptInterface(customJavaScriptInterface, JAVASCRIPT);
    }

    /**
     * Tags are set before the load is posted, so onPageFinished can always read them. The page is
     * loaded on the view's message queue.
     */
    private boolean showBannerView(final WebView bannerView, final Banner banner) {
        if(bannerView != null) {
            if (banner != null) {
                bannerView.setVisibility(View.VISIBLE);
                bannerView.setTag(R.id.view_url, banner.getView_url(zone));
                bannerView.setTag(R.id.click_url, banner.getClick_url(zone));
                bannerView.setTag(R.id.banner_id, banner.getId());
                bannerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null base URL means relative links in the page are not resolved
                        // against any host.
                        bannerView.loadDataWithBaseURL(null, banner.getPage(), "text/html", "UTF-8", null);
                        Log.d(LOG_TAG, "Banner prepared to show. id: " + banner.getId());
                    }
                });
                return true;
            } else {
                return false;
            }
        } else {
            Log.d(LOG_TAG, "BannerView null");
            return false;
        }
    }

    /**
     * Add banner to db and notify server about it
     * @param url
     * @param bannerId
     */
    private void trackBannerView(final String url, final String bannerId) {
        // Recorded locally before the request, so the ID is stored even if the tracking call
        // fails.
        dbHelper.addBanner(bannerId);
        rest_api.trackBannerView(url).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                Log.d(LOG_TAG, "Banner track view. id: " + bannerId );
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    @Override
    public void countAction(final Context context, String actionKey) {
        // Increments the stored counter until it reaches actionCount, then leaves it. Example: at
        // 9 with a cap of 10 it becomes 10, and at 10 nothing changes; apply writes
        // asynchronously.
        int actions_count = prefs.getInt(BANNER_ACTIONS, 0);
        if (actions_count < actionCount) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(BANNER_ACTIONS, ++actions_count).apply();
        }
    }

    private void showFullScreenBanner(Context context, String zone) {
        Intent intent = new Intent(context, FullScreenBanner.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("zone", zone);
        context.startActivity(intent);
    }

    /**
     * The banner travels as an intent extra, so Banner must be Serializable or Parcelable.
     */
    private void showFullScreenBanner(Context context, Banner banner) {
        Intent intent = new Intent(context, FullScreenBanner.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("banner", banner);
        context.startActivity(intent);
    }

    /**
     * The general update listener is told first, then the reload callback, if any, refills the
     * original view.
     */
    public void closeFullPage() {
        if (this.bannerUpdateListener != null) {
            this.bannerUpdateListener.onFullPageActivityClose();
        }
        if (this.closeFullpageListener != null) {
            this.closeFullpageListener.onFullPageActivityClose();
        }
    }

    public interface BannerFullPageClose {
        void onFullPageActivityClose();
    }

    /**
     * Listener responsible for the banners update.
     */
    public interface BannersUpdateListener {
        void onBannersUpdate();

        void onFullPageActivityClose();
    }

    public void setDebugMode(boolean debugMode) {
        MemoryBannerStore.debugMode = debugMode;
    }

    public void setBannerVisible(boolean bannerVisible) {
        this.bannerVisible = bannerVisible;
    }

    /**
     * Lowering the cap below the stored count stops further increments but does not reduce the
     * count.
     */
    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public void setFullPageZone(String fullPageZone) {
        this.fullPageZone = fullPageZone;
    }

    public void setBannerBgColor(int color) {
        this.bannerBgColor = color;
    }

    public void setFullPageBgColor(int color) {
        this.fullPageBgColor = color;
    }

    public void setParams(String[] params) {
    }

    /**
     * Read each time the task posts itself again, so the new interval applies after the current
     * delay ends.
     */
    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    /**
     * Sent with the next fetch; earlier requests are not repeated.
     */
    public void setKrux(String krux) {
        this.krux = krux;
    }
}
