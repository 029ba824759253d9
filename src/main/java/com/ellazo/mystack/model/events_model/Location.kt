/*
 * Coordinates held as strings; longitude is read from the "longtitude" JSON key.
 */
package com.ellazo.mystack.model.events_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Location {
    @SerializedName("latitude")
    @Expose
    var latitude: String = ""

    @SerializedName("longtitude")
    @Expose
    var longitude: String = ""
}
