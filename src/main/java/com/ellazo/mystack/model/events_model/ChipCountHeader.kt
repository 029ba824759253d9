/*
 * Header row for the chip count list, carrying only its layout.
 */
package com.ellazo.mystack.model.events_model

import com.ellazo.mystack.R
import com.ellazo.mystack.model.recycler.BaseRecyclerItem

class ChipCountHeader : BaseRecyclerItem(R.layout.chip_count_header)
