/*
 * Minimal Gson model carrying only a "user_id" string, empty until parsed.
 */
package com.ellazo.mystack.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class User {

    @SerializedName("user_id")
    @Expose
    var user_id: String = ""

}
