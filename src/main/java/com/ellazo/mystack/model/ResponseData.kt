package com.ellazo.mystack.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Generic Gson reply with nullable "ok" and "errorMsg" strings and an untyped "data" payload.
 */
class ResponseData {

    @SerializedName("ok")
    @Expose
    var ok : String? = null

    @SerializedName("errorMsg")
    @Expose
    var errorMsg : String? = null

    /**
     * Typed as Any, so callers must cast or convert whatever Gson builds.
     */
    @SerializedName("data")
    @Expose
    var data : Any? = null
}
