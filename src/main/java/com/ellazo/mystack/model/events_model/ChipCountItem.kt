/*
 * One player's row in the chip count list, read from JSON by Gson. Its getters turn the parsed
 * numbers into display text and drawable ids for the bound layout.
 */
package com.ellazo.mystack.model.events_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.R
import com.ellazo.mystack.model.recycler.BaseRecyclerItem

class ChipCountItem : BaseRecyclerItem(R.layout.chip_count_item) {

    @SerializedName("nr")
    @Expose
    var nr: String = ""
        get() = (position - 1).toString() + ". "


    @SerializedName("player")
    @Expose
    var player: String? = null

    @SerializedName("chips")
    @Expose
    var chips: Int = 0

    @SerializedName("chips_change")
    @Expose
    var chips_change: Int = 0

    @SerializedName("from_app")
    @Expose
    var from_app: Boolean = false
    val chipsChangeString: String
        get() = chips_change.toString()

    val chipsString: String
        get() = chips.toString()

    /**
     * Red for a loss, green for a gain, and 0 (no drawable) when the count is unchanged.
     */
    val chipsChangeBg: Int
        get() = if (chips_change < 0) R.drawable.red_circle else if (chips_change > 0) R.drawable.green_circle else 0

    /**
     * The phone icon is used only for entries from the app; otherwise 0.
     */
    val phoneIcon: Int?
        get() = if (from_app) R.drawable.phone_icon else 0
}
