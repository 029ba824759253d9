/*
 * Outer Gson wrapper; its nullable "data" leads on to the account's group events.
 */
package com.ellazo.mystack.model.account_events

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccountEventsModel {

    @SerializedName("data")
    @Expose
    var data: Data? = null
}
