/*
 * Comment row bound to game_comment, built by Gson or directly from text and a date.
 */
package com.ellazo.mystack.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.R
import com.ellazo.mystack.model.recycler.BaseRecyclerItem
import com.ellazo.mystack.utils.getEEE_MMM_dd_yyyy_h_mm_a

class GameComment() : BaseRecyclerItem(R.layout.game_comment) {

    constructor(comment: String, created_on: String) : this() {
        this.comment = comment
        this.created_on = created_on
    }

    /**
     * The field keeps the raw date string, and each read reformats it through
     * getEEE_MMM_dd_yyyy_h_mm_a.
     */
    @Expose
    @SerializedName("date")
    var created_on: String = ""
        get() = field.getEEE_MMM_dd_yyyy_h_mm_a()

    @Expose
    @SerializedName("comment")
    var comment: String = ""

}
