// Stand-in for the Krux ad-targeting SDK's event aggregator, which no registry serves: page views
// are not sent anywhere, only kept in memory (the last ones, newest last) so tests can read them.
// No network.
package com.tornerix.androidsdk.aggregator;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class KruxEventAggregator {

    /** Keys of the Bundles returned by getPageViews(). */
    public static final String KEY_PAGE = "page";
    public static final String KEY_PAGE_ATTRIBUTES = "page_attributes";
    public static final String KEY_USER_ATTRIBUTES = "user_attributes";

    private static final int MAX_KEPT = 100;

    private static final List<Bundle> pageViews = new ArrayList<Bundle>();

    private KruxEventAggregator() {
    }

    /**
     * Records one page view with copies of its page and user attributes.
     */
    public static void trackPageView(String page, Bundle pageAttributes, Bundle userAttributes) {
        Bundle view = new Bundle();
        view.putString(KEY_PAGE, page);
        view.putBundle(KEY_PAGE_ATTRIBUTES, pageAttributes != null ? new Bundle(pageAttributes) : new Bundle());
        view.putBundle(KEY_USER_ATTRIBUTES, userAttributes != null ? new Bundle(userAttributes) : new Bundle());

        synchronized (pageViews) {
            pageViews.add(view);
            while (pageViews.size() > MAX_KEPT) {
                pageViews.remove(0);
            }
        }
    }

    /**
     * A copy of the kept page views, oldest first.
     */
    public static List<Bundle> getPageViews() {
        synchronized (pageViews) {
            return new ArrayList<Bundle>(pageViews);
        }
    }
}
