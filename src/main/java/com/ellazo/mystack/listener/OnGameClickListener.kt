/*
 * Game row callbacks for the more tap and the pause tap.
 */
package com.ellazo.mystack.listener

import android.view.View

interface OnGameClickListener {
    fun onMoreClick(view: View)
    fun onPauseClick(view: View)
}
