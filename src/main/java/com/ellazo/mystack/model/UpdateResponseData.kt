/*
 * Gson-mapped "share_url" and "photo" strings that start empty; because they are nullable, a JSON
 * null replaces the empty default.
 */
package com.ellazo.mystack.model

import androidx.databinding.BaseObservable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateResponseData: BaseObservable() {

    @SerializedName("share_url")
    @Expose
    var share_url: String? = ""

    @SerializedName("photo")
    @Expose
    var photo: String? = ""
}
