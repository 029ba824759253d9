/*
 * Callback told which WebView and banner id finished rendering its page.
 */
package com.jalriria.bannersLibrary.listener;

import android.webkit.WebView;

public interface JavascriptListener {
    void onPageFinished(WebView parent, String bannerID);
}
