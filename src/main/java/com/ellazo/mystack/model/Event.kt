package com.ellazo.mystack.model

import android.content.Intent
import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.R
import com.ellazo.mystack.activity.EventActivity
import com.ellazo.mystack.model.recycler.BaseRecyclerItem

/**
 * Event row of a tour. event_type, tourTitle and bg are filled by the app, not by the server:
 * the tour deserializers set the type, the tour fragments the tour title and the last row's
 * background.
 */
class Event : BaseRecyclerItem(R.layout.ellazo_event) {
    /**
     * Stays 0 when the server leaves out id.
     */
    @Expose
    @SerializedName("id")
    var id: Int = 0
    @Expose
    @SerializedName("title")
    var title: String? = null
    @Expose
    @SerializedName("resources")
    var resources: List<String>? = null

    /**
     * "reporting" for poker tour events, "casino" for casino tour events; used as the API path
     * segment of the event calls.
     */
    var event_type: String? = null
    var tourTitle: String? = null

    /**
     * Background drawable of the row; 0 leaves it without one.
     */
    var bg: Int = 0

    fun onEventClick(view: View) {
        val intent = Intent(view.context, EventActivity::class.java)
        // The extra carries the whole event, including the app-set event_type, tourTitle and bg.
        intent.putExtra("event", this)
        view.context.startActivity(intent)
    }
}
