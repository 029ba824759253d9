package com.ellazo.mystack.model

import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Casino of a casino tour; observed by the casino_tour row for its title.
 */
class Casino : BaseObservable(), Serializable {
    @Expose
    @SerializedName("title")
    var title: String? = null
}
