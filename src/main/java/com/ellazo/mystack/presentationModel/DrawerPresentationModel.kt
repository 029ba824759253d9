/*
 * Forwards a click on the drawer's stats entry, with the clicked view, to the DrawerClickListener
 * given at construction.
 */
package com.ellazo.mystack.presentationModel

import android.view.View
import com.ellazo.mystack.listener.DrawerClickListener

class DrawerPresentationModel(var drawerClick: DrawerClickListener) {

    fun onStatsClick(view: View) {
        drawerClick.onStatsClick(view)
    }

}
