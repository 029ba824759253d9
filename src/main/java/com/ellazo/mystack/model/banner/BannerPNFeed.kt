/*
 * Banner recycler item that also uses the banner_chip_count layout; the zone is optional.
 */
package com.ellazo.mystack.model.banner

import com.ellazo.mystack.R

class BannerPNFeed: BannerHolder {

    constructor(): super(R.layout.banner_chip_count)

    constructor(zone: String): super(R.layout.banner_chip_count, zone)

}
