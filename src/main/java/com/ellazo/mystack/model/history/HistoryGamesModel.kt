/*
 * Response wrapper whose data list holds played games; it starts empty rather than null before
 * parsing.
 */
package com.ellazo.mystack.model.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.model.BaseModel

class HistoryGamesModel : BaseModel() {
    @SerializedName("data")
    @Expose
    var data: MutableList<PlayedGame> = ArrayList()
}
