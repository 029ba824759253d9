/*
 * Gson wrapper extending BaseObservable; its nullable "data" holds the share URL and photo reply.
 */
package com.ellazo.mystack.model

import androidx.databinding.BaseObservable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateResponse: BaseObservable() {

    @SerializedName("data")
    @Expose
    var data : UpdateResponseData? = null

}
