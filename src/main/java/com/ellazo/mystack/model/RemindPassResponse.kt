/*
 * Gson-mapped reply holding "outcome" and "code" strings, both empty until the JSON supplies them.
 */
package com.ellazo.mystack.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RemindPassResponse {

    @SerializedName("outcome")
    @Expose
    var outcome: String = ""

    @SerializedName("code")
    @Expose
    var code: String = ""
}
