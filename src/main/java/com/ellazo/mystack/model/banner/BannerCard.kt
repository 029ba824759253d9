/*
 * Open banner recycler item bound to the banner_cards layout, optionally tagged with a zone.
 */
package com.ellazo.mystack.model.banner

import com.ellazo.mystack.R

open class BannerCard: BannerHolder{

    constructor(): super(R.layout.banner_cards)

    constructor(zone: String): super(R.layout.banner_cards, zone)

}
