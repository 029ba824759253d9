/*
 * One page of feed items with the cursors used to ask for the next page.
 */
package com.ellazo.mystack.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.model.events_model.FeedItem

class FeedModel : BaseModel() {

    @Expose
    @SerializedName("cursors")
    var cursor: Cursor? = null
    @Expose
    @SerializedName("data")
    var data: List<FeedItem> = ArrayList()

    /**
     * The getter ignores the stored value: more exists only when a cursor arrived with a non-empty
     * after.
     */
    var existMore: Boolean = true
        get() {
            if (cursor != null)
                return cursor!!.after.isNotEmpty()
            return false
        }

}
