/*
 * Extends the shared data-binding list adapter with a width, and at inflation sets each row's
 * height to a third of that width. Binding, view types and stable ids come from the base class,
 * and every constructor here turns stable ids on.
 */
package com.ellazo.mystack.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

open class BaseGridRecyclerAdapter : BaseRecyclerAdapter {

    /**
     * Stays 0 unless a constructor that takes a width is used, and then every row is 0 tall.
     */
    var width = 0

    /**
     * Delegates implicitly to the base no-argument constructor, so data starts as an empty list.
     */
    constructor(listener: Any) {
        this.listener = listener
        setHasStableIds(true)
    }

    constructor(list: MutableList<Any>) {
        this.data = list
        setHasStableIds(true)
    }

    constructor(list: MutableList<Any>, listener: Any) {
        this.data = list
        this.listener = listener
        setHasStableIds(true)
    }

    constructor(list: MutableList<Any>, width: Int) {
        this.data = list
        this.width = width
        setHasStableIds(true)
    }

    constructor(list: MutableList<Any>, listener: Any, width: Int) {
        this.data = list
        this.width = width
        this.listener = listener
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val layoutParams = v.layoutParams
        // Integer division: a width of 1080 gives rows 360 tall.
        layoutParams.height = width / 3
        v.layoutParams = layoutParams
        return BindingHolder(v)
    }
}
