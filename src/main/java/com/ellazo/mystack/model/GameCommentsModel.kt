/*
 * Gson envelope for a list of GameComment rows, empty by default.
 */
package com.ellazo.mystack.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GameCommentsModel : BaseModel() {
    @Expose
    @SerializedName("data")
    var data: List<GameComment> = ArrayList()
}
