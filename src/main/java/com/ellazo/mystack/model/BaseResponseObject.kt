/*
 * Single-object form of the response envelope, where data may be null.
 */
package com.ellazo.mystack.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BaseResponseObject : BaseModel() {

    @Expose
    @SerializedName("data")
    var data: ResponseData? = null

    /**
     * Same rule as the list form: ok "1" runs ok. A null data or a missing errorMsg passes an
     * empty string to error.
     */
    fun isOk(ok: () -> Unit, error: (String) -> Unit) {
        if (data != null) {
            if (data!!.ok == "1") {
                ok()
            } else if (data!!.errorMsg != null) {
                error(data!!.errorMsg!!)
            } else
                error("")
        } else {
            error("")
        }
    }
}
