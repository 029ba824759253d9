/*
 * Response wrapper whose data field carries the played-games summary, left null when the JSON has
 * no data.
 */
package com.ellazo.mystack.model.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.model.BaseModel

class HistoryGamesInfoModel : BaseModel() {
    @SerializedName("data")
    @Expose
    var data: PlayedGamesInfo? = null
}
