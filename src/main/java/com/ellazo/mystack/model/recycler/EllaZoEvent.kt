package com.ellazo.mystack.model.recycler

import com.ellazo.mystack.R

/**
 * Static row for the ellazo_event layout.
 */
class EllaZoEvent : BaseRecyclerItem(R.layout.ellazo_event)
