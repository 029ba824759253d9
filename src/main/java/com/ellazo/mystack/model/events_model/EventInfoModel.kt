package com.ellazo.mystack.model.events_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.model.BaseModel

/**
 * Server response wrapper; data is null when the field is missing.
 */
class EventInfoModel : BaseModel() {
    /* Parent object to hold server response model*/
    @SerializedName("data")
    @Expose
    var data: EventInfoData? = null
}
