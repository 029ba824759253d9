/*
 * Page of live reporting items plus paging cursors, parsed by Gson.
 */
package com.ellazo.mystack.model.events_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.model.BaseModel
import com.ellazo.mystack.model.Cursor

class LiveReportingModel : BaseModel() {
    /* Model extracted to hold live reporting items */
    @SerializedName("data")
    @Expose
    var data:List<LiveReportingItem> =ArrayList<LiveReportingItem>()

    @SerializedName("cursors")
    @Expose
    var cursor: Cursor? = null

    var existMore: Boolean = true
        get() {
            cursor?.let {
                return if (cursor?.after!!.isEmpty()) false else true
            }
            return false
        }
}
