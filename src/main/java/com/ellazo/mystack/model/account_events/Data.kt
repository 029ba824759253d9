/*
 * Holds the nullable "groups" object, null when the JSON leaves it out.
 */
package com.ellazo.mystack.model.account_events

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {

    @SerializedName("groups")
    @Expose
    var groups: Groups? = null
}
