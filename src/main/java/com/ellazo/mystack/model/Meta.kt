/*
 * Gson-mapped metadata block. Every field is nullable and stays null when its key is missing, so
 * callers must check each field before use.
 */
package com.ellazo.mystack.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Meta {
    @Expose
    @SerializedName("itemsCnt")
    var itemsCnt: Int? = null
    @Expose
    @SerializedName("sortBy")
    var sortBy: String? = null
    @Expose
    @SerializedName("fullReload")
    var fullReload: Boolean? = null
    @Expose
    @SerializedName("updateFreq")
    var updateFreq: String? = null
    @Expose
    @SerializedName("cVal")
    var cVal: String? = null
    @Expose
    @SerializedName("cField")
    var cField: String? = null
    @Expose
    @SerializedName("lastUpdated")
    var lastUpdated: Int? = null
}
