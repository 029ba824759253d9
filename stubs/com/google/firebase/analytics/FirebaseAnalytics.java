// Stand-in for Firebase Analytics, which no registry serves here: nothing is sent anywhere. The last
// screen views are kept in memory (newest last) so tests can read them. No network.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {

    /** Keys of the Bundles returned by getScreenViews(). */
    public static final String KEY_SCREEN_NAME = "screen_name";
    public static final String KEY_SCREEN_CLASS = "screen_class";

    private static final int MAX_KEPT = 100;

    private static FirebaseAnalytics instance;

    private final Context appContext;
    private final List<Bundle> screenViews = new ArrayList<Bundle>();

    private FirebaseAnalytics(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * One instance per application (a new application, as in each Robolectric test, gets a new one).
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different application context gives a new instance with no kept views, whereas the
        // Firebase SDK keeps one instance for the whole process.
        if (instance == null || instance.appContext != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    /**
     * Records a screen view; without a screen class override the activity's class name is used.
     */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Bundle view = new Bundle();
        view.putString(KEY_SCREEN_NAME, screenName);
        String screenClass = screenClassOverride;
        if (screenClass == null && activity != null) {
            screenClass = activity.getClass().getSimpleName();
        }
        view.putString(KEY_SCREEN_CLASS, screenClass);

        synchronized (screenViews) {
            screenViews.add(view);
            while (screenViews.size() > MAX_KEPT) {
                screenViews.remove(0);
            }
        }
    }

    /**
     * A copy of the kept screen views, oldest first.
     */
    public List<Bundle> getScreenViews() {
        synchronized (screenViews) {
            return new ArrayList<Bundle>(screenViews);
        }
    }
}
