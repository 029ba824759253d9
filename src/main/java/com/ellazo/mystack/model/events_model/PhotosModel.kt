/*
 * Response wrapper for the photo list; data stays null unless Gson finds the data key.
 */
package com.ellazo.mystack.model.events_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.model.BaseModel

class PhotosModel : BaseModel() {
    /* Extracted model for photos */
    @SerializedName("data")
    @Expose
    var data: List<PhotoItem>? = null

}
