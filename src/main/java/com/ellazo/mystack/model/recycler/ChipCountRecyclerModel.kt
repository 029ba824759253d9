/*
 * Rebuilds the chip-count list in a fixed order: top banner at index 0, header at 1, then the chip
 * items.
 */
package com.ellazo.mystack.model.recycler

import com.ellazo.mystack.model.banner.BannerChipCount
import com.ellazo.mystack.model.events_model.ChipCountItem
import com.ellazo.mystack.utils.BannerUtil

class ChipCountRecyclerModel : RecyclerModel() {
    fun setData(header: Any, list: List<ChipCountItem>) {
        clearData()
        addData(BannerChipCount(BannerUtil.msapp_event_chips_top))
        addData(header)
        addAll(list)
    }
}
