/*
 * Gson-mapped casino tour row bound to the casino_tour layout.
 */
package com.ellazo.mystack.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.R
import com.ellazo.mystack.model.recycler.BaseRecyclerItem

class CasinoTour : BaseRecyclerItem(R.layout.casino_tour) {
    @Expose
    @SerializedName("id")
    var id: Int? = null
    @Expose
    @SerializedName("title")
    var title: String? = null
    @Expose
    @SerializedName("casino")
    var casino: Casino? = null
    @Expose
    @SerializedName("background")
    var background: String? = null

    /**
     * Transient, so Gson neither reads nor writes it; it starts empty and must be filled after
     * parsing.
     */
    @Transient
    var events: List<Event> = ArrayList()
}
