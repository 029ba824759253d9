/*
 * Gson model for an error list. The title and details getters copy the first entry's values into
 * their backing fields, and otherwise return "-".
 */
package com.ellazo.mystack.api

import com.google.gson.annotations.SerializedName

class Errors {
    @SerializedName("errors")
    var errors: List<Error>? = null

    var details: String = "-"
        get() {
            if (errors != null && errors!!.size > 0)
                field = errors!![0].detail

            return field
        }

    var title: String = "-"
        get() {
            if (errors != null && errors!!.size > 0)
                field = errors!![0].title

            return field
        }
}
