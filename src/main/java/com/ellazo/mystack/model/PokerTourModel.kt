/*
 * Gson model whose "data" list holds PokerTour entries, empty until parsed.
 */
package com.ellazo.mystack.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PokerTourModel: BaseModel() {

    @SerializedName("data")
    @Expose
    var data : List<PokerTour> = ArrayList()
}
