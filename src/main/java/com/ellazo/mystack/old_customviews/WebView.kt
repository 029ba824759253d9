package com.ellazo.mystack.old_customviews

import android.content.Context
import android.util.AttributeSet

/**
 * Web view of the old statistics rows (webview_layout); inflated from XML only.
 */
class WebView(context: Context, attrs: AttributeSet?) : android.webkit.WebView(context, attrs)
