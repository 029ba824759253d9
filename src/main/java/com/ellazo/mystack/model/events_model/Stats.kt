/*
 * Player and pool figures for the player_info row, with a derived average stack.
 */
package com.ellazo.mystack.model.events_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.R
import com.ellazo.mystack.model.recycler.BaseRecyclerItem

class Stats : BaseRecyclerItem(R.layout.player_info) {
    @SerializedName("players_left")
    @Expose
    var players_left: String = ""

    @SerializedName("players_total")
    @Expose
    var players_total: String = ""

    @SerializedName("prize_pool")
    @Expose
    var prize_pool: String = ""

    @SerializedName("chips_pool")
    @Expose
    var chips_pool: String = ""

    var chips_avg: String = ""
        get() {
            var out = ""
            try {
                // Integer division of pool by players left: 1000000 / 7 gives 142857. Text that
                // cannot be parsed, or zero players left, gives "-".
                out = (chips_pool.toLong() / players_left.toLong()).toString()
            } catch (e: Exception) {
                out = "-"
            }
            return out
        }


}
