/*
 * Holds one tournament row bound to the tour_info layout and formats its start and end dates as
 * one range. When a location is set, the binding can use locationClickable to enable the tap and
 * locationClick to open the spot in a map.
 */
package com.ellazo.mystack.model.events_model

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.R
import com.ellazo.mystack.model.recycler.BaseRecyclerItem
import com.ellazo.mystack.utils.toDate

class Tournament : BaseRecyclerItem(R.layout.tour_info) {
    @SerializedName("title")
    @Expose
    var title: String? = null
    var place: String = ""
    var address: String = ""
    var start_date: String = ""
    var end_date: String = ""
    var location: Location? = null

    fun getDate(): String {
        return toDate(start_date) + " - " + toDate(end_date)
    }

    fun locationClickable(): Boolean {
        return location != null
    }

    /**
     * Builds a geo: URI centred on the coordinates, with a pin labelled by the title. The intent
     * is pinned to the Google Maps package, so if no activity resolves it the tap does nothing.
     */
    fun locationClick(view: View) {
        if (location != null) {
            var uri =
                "geo:${location?.latitude},${location?.longitude}?q=${location?.latitude},${location?.longitude}(${title})"
            val gmmIntentUri = Uri.parse(uri)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            if (mapIntent.resolveActivity(view.context.packageManager) != null) {
               view.context.startActivity(mapIntent)
            }
        }
    }
}
