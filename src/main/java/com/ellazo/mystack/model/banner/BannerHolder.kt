/*
 * Recycler item base for banners, passing a layout id up and keeping an optional zone.
 */
package com.ellazo.mystack.model.banner

import com.ellazo.mystack.model.recycler.BaseRecyclerItem

open class BannerHolder : BaseRecyclerItem {

    /**
     * Stays empty unless the two-argument constructor sets it.
     */
    var zone: String = ""

    constructor(layout: Int) : super(layout)

    constructor(layout: Int, zone: String) : super(layout) {
        this.zone = zone
    }
}
