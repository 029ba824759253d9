/*
 * Blind level row for the level_info layout, with round, ante, blinds and game variety as parsed
 * strings.
 */
package com.ellazo.mystack.model.events_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.R
import com.ellazo.mystack.model.recycler.BaseRecyclerItem

class Round : BaseRecyclerItem(layout = R.layout.level_info) {

    @SerializedName("round")
    @Expose
    var round: String? = null

    @SerializedName("ante")
    @Expose
    var ante: String? = null

    @SerializedName("big")
    @Expose
    var bigBlind: String? = null

    @SerializedName("small")
    @Expose
    var smallBlind: String? = null

    @SerializedName("variety")
    @Expose
    var variety: String? = null

    var blinds: String = ""
        get() = "$smallBlind / $bigBlind"


}
