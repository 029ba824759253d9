/*
 * Callback for a tap on a feed entry's more control, given the view.
 */
package com.ellazo.mystack.listener

import android.view.View

interface OnFeedMoreClickListener {
    fun onMoreClick(view: View)
}
