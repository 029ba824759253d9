package com.ellazo.mystack.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The app's pull-to-refresh container, used by the list layouts.
 */
class MySwipeRefreshLayout : SwipeRefreshLayout {

    constructor(context: Context) : super(context)

    /**
     * Layout inflation uses this constructor. attrs may be null when the view is built in code.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
