/*
 * Image reference parsed by Gson: a source string and alt text, both empty by default.
 */
package com.ellazo.mystack.model.events_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Image {
    @SerializedName("src")
    @Expose
    var src: String = ""

    @SerializedName("alt")
    @Expose
    var alt: String = ""
}
