/*
 * Banner recycler item using the banner_chip_count layout, with or without a zone string.
 */
package com.ellazo.mystack.model.banner

import com.ellazo.mystack.R

class BannerChipCount: BannerHolder {

    constructor(): super(R.layout.banner_chip_count)

    constructor(zone: String): super(R.layout.banner_chip_count, zone)

}
