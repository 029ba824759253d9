/*
 * One history row for the played_game_r_item layout, where up and down arrive as the text "true"
 * or "false". The helpers turn these into colour, arrow and visibility, and a tap sends this item
 * as the serializable "game" extra to PlayedGameActivity.
 */
package com.ellazo.mystack.model.history

import android.content.Intent
import android.view.View
import com.ellazo.mystack.R
import com.ellazo.mystack.model.recycler.BaseRecyclerItem
import com.ellazo.mystack.old_activity.PlayedGameActivity

class PlayedGame : BaseRecyclerItem(R.layout.played_game_r_item) {
    var game: String? = null
    var earned: String? = null
    var location: String? = null
    var is_reporting: String? = null
    var start_date: String? = null
    var id: String = ""
    var up: String = ""
    var down: String = ""

    fun getTextColor(): Int {
        return if(up == "true") R.color.green
        else R.color.red
    }

    fun getArrow(): Int {
        return if(up == "true") R.drawable.up
        else R.drawable.down
    }

    /**
     * The arrow is hidden only when both flags are exactly "false"; any other text, such as an
     * empty string, keeps it shown. Colour and arrow fall back to red and down unless up is
     * "true".
     */
    fun isArrowVisible(): Boolean {
        return !(up == "false" && down == "false")
    }

    fun onGameClick(view:View) {
        val intent = Intent(view.context, PlayedGameActivity::class.java)
        intent.putExtra("game", this)
        view.context.startActivity(intent)
    }
}
