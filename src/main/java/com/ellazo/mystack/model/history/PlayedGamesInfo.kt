/*
 * Header row for the info_header layout, holding games played and average and total earnings as
 * strings.
 */
package com.ellazo.mystack.model.history

import com.ellazo.mystack.R
import com.ellazo.mystack.model.recycler.BaseRecyclerItem

class PlayedGamesInfo : BaseRecyclerItem(R.layout.info_header) {
    var games_played: String? = null
    var avg_earned: String? = null
    var money_total: String = ""
}
