/*
 * Gson-mapped poker tour row bound to the ellazo_tour layout, like CasinoTour but without a
 * casino.
 */
package com.ellazo.mystack.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.R
import com.ellazo.mystack.model.recycler.BaseRecyclerItem

class PokerTour : BaseRecyclerItem(R.layout.ellazo_tour) {
    @Expose
    @SerializedName("id")
    var id: Int? = null
    @Expose
    @SerializedName("title")
    var title: String? = null
    @Expose
    @SerializedName("background")
    var background: String? = null

    /**
     * Transient, so Gson skips it; it starts empty and is set after parsing.
     */
    @Transient
    var events: List<Event> = ArrayList()
}
