/*
 * Photo grid row parsed by Gson, holding a caption plus full image and thumbnail sources read from
 * the image and thumb keys.
 */
package com.ellazo.mystack.model.events_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.R
import com.ellazo.mystack.model.recycler.BaseRecyclerItem

class PhotoItem : BaseRecyclerItem(R.layout.photo_item) {

    @SerializedName("caption")
    @Expose
    var caption: String? = null

    @SerializedName("image")
    @Expose
    var srcImg: String? = null

    @SerializedName("thumb")
    @Expose
    var srcThumb: String? = null
}
