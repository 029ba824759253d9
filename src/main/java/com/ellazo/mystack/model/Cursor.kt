/*
 * Paging cursor pair. FeedModel reads an empty after string as the end of the feed.
 */
package com.ellazo.mystack.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Cursor {
    @Expose
    @SerializedName("before")
    var before: String = ""
    @Expose
    @SerializedName("after")
    var after: String = ""
}
