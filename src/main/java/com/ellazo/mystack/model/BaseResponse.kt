/*
 * Response envelope whose data list isOk checks, calling one of two callbacks.
 */
package com.ellazo.mystack.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BaseResponse : BaseModel() {

    @Expose
    @SerializedName("data")
    var data: List<ResponseData> = ArrayList()

    /**
     * Only the first entry decides. ok equal to "1" calls ok; otherwise error gets errorMsg, or an
     * empty string if errorMsg is missing or the list is empty.
     */
    fun isOk(ok: () -> Unit, error: (String) -> Unit) {
        if (data.size > 0) {
            if (data[0].ok == "1") {
                ok()
            } else if (data[0].errorMsg != null) {
                error(data[0].errorMsg!!)
            } else {
                error("")
            }
        } else {
            error("")
        }
    }
}
