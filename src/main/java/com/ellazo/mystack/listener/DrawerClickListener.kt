/*
 * Receives drawer taps, one method for stats and one for items.
 */
package com.ellazo.mystack.listener

import android.view.View

interface DrawerClickListener {
    fun onStatsClick(view: View)
    fun onItemClick(view: View)
}
