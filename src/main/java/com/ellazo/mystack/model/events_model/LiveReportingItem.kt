package com.ellazo.mystack.model.events_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One live reporting post; the text fields are empty, not null, when absent.
 */
class LiveReportingItem {
    /**
     * The empty defaults hold only when a field is absent; a JSON null still sets the property to
     * null despite its non-null type.
     */
    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("url_pub")
    @Expose
    var urlPub: String = ""

    @SerializedName("date")
    @Expose
    var date: String = ""

    @SerializedName("meta")
    @Expose
    var meta: String = ""

    @SerializedName("body")
    @Expose
    var body: String = ""

    /**
     * "day" and "round" posts are shown as action posts without a share link.
     */
    @SerializedName("type")
    @Expose
    var type: String = ""

    @SerializedName("image")
    @Expose
    var image: Image? = null
}
