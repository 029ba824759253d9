/*
 * Binds a fixed list exactly like the base adapter, with stable ids on.
 */
package com.ellazo.mystack.adapter

class HomeAdapter(list: MutableList<Any>) : BaseRecyclerAdapter(list) {

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }
}
