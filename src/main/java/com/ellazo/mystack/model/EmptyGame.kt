/*
 * Placeholder row with no data, bound to the empty_game layout.
 */
package com.ellazo.mystack.model

import com.ellazo.mystack.R
import com.ellazo.mystack.model.recycler.BaseRecyclerItem

class EmptyGame : BaseRecyclerItem(R.layout.empty_game)
