package com.ellazo.mystack.adapter

import com.ellazo.mystack.model.recycler.BaseRecyclerItem

class HomeAdapter(list: MutableList<Any>) : BaseRecyclerAdapter(list) {

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The item is cast again here, so every element must be a BaseRecyclerItem.
        val obj = getItem(position) as BaseRecyclerItem
        val viewType = obj.layout
    }
}
