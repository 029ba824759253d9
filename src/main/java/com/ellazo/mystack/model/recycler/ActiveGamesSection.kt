/*
 * Section row for active_game_section; tapping add opens AddCustomGameActivity from the tapped
 * view's context.
 */
package com.ellazo.mystack.model.recycler

import android.content.Intent
import android.view.View
import com.ellazo.mystack.R
import com.ellazo.mystack.activity.AddCustomGameActivity

class ActiveGamesSection : BaseRecyclerItem(R.layout.active_game_section) {
    fun addGame(view: View) {
        val intent = Intent(view.context, AddCustomGameActivity::class.java)
        view.context.startActivity(intent)
    }
}
