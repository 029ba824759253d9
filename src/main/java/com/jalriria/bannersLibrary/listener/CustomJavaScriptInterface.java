/*
 * Bridge object exposed to a WebView page: when the page's script calls pageFinished, it forwards
 * the WebView and banner id captured at construction to the listener, and does nothing if the
 * listener is null.
 */
package com.jalriria.bannersLibrary.listener;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class CustomJavaScriptInterface {
    private JavascriptListener listener;
    private final WebView view;
    private final String banner_id;

   public CustomJavaScriptInterface(JavascriptListener listener, WebView view, String bannerID){
        this.listener=listener;
        this.view=view;
        this.banner_id=bannerID;
    }

    /**
     * Android runs such bridge calls on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    public void pageFinished(){
        if(listener!=null){
            listener.onPageFinished(view,banner_id);
        }
    }
}
