/*
 * Response base extended by the envelope models, carrying the usr and CP fields.
 */
package com.ellazo.mystack.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseModel() {
    @Expose
    @SerializedName("usr")
    var usr: Usr? = null
    @Expose
    @SerializedName("CP")
    var cp: String? = null
}
