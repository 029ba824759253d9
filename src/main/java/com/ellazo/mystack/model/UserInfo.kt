/*
 * Gson-mapped profile of one user: id, email, nick, avatar, name, country and state, each a String
 * defaulting to empty. Being Serializable lets the object go through Java serialization, and
 * extending BaseObservable lets data binding observe it.
 */
package com.ellazo.mystack.model

import androidx.databinding.BaseObservable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UserInfo : BaseObservable(), Serializable {

    @SerializedName("user_id")
    @Expose
    var user_id: String = ""

    @SerializedName("email")
    @Expose
    var email: String = ""

    @SerializedName("nick")
    @Expose
    var nick: String = ""

    @SerializedName("avatar")
    @Expose
    var avatar: String = ""

    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("country")
    @Expose
    var country: String = ""

    @SerializedName("state")
    @Expose
    var state: String = ""
}
