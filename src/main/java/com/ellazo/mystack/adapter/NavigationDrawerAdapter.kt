/*
 * Tracks which drawer row is selected by flipping the selected flag on BaseDrawerItem entries.
 */
package com.ellazo.mystack.adapter

import com.ellazo.mystack.model.drawer.BaseDrawerItem

class NavigationDrawerAdapter : BaseRecyclerAdapter() {

    var selectedItem = 0
            set(value) {
                // Both the old and the new index must hold a BaseDrawerItem. Moving from 0 to 2
                // clears row 0, marks row 2, then redraws every row.
                val list = data as? MutableList<Any>
                if (list != null) {
                    (list[field] as BaseDrawerItem).selected = false
                    field = value

                    (list[field] as BaseDrawerItem).selected = true
                    notifyDataSetChanged()
                }
            }
}
