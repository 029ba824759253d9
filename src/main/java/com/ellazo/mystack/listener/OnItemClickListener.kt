/*
 * Single-method tap callback that receives only the tapped view.
 */
package com.ellazo.mystack.listener

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View)
}
