/*
 * Static section row bound to the ellazo_tour_section layout.
 */
package com.ellazo.mystack.model.recycler

import com.ellazo.mystack.R

class EllaZoTourSection : BaseRecyclerItem(R.layout.ellazo_tour_section)
