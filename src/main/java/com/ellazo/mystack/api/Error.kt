/*
 * Gson model for one error entry: code, title and detail.
 */
package com.ellazo.mystack.api

import com.google.gson.annotations.SerializedName

class Error {
    @SerializedName("code")
    var code: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("detail")
    var detail: String = ""
}
