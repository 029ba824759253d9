/*
 * Response wrapper whose data key holds the chip count rows; data stays null if the key is absent.
 */
package com.ellazo.mystack.model.events_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.model.BaseModel

class ChipCountModel : BaseModel() {
    /* Extracted model for chip count model */
    @SerializedName("data")
    @Expose
    var data: List<ChipCountItem>? = null

}
