/*
 * Gson envelope for a list of CasinoTour rows, empty by default.
 */
package com.ellazo.mystack.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CasinoTourModel : BaseModel() {
    @Expose
    @SerializedName("data")
    var data: List<CasinoTour> = ArrayList()
}
