/*
 * Holds a list of items and binds each one into a data-binding row layout. Each item names its own
 * layout, and that layout id doubles as the view type. onCreateViewHolder inflates the layout
 * chosen by getItemViewType, BindingHolder attaches the binding, and onBindViewHolder feeds it the
 * item and the optional listener. Every entry in data must be a BaseRecyclerItem, or the casts
 * throw.
 */
package com.ellazo.mystack.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ellazo.mystack.BR
import com.ellazo.mystack.model.banner.BannerHolder
import com.ellazo.mystack.model.recycler.BaseRecyclerItem

open class BaseRecyclerAdapter : RecyclerView.Adapter<BaseRecyclerAdapter.BindingHolder> {

    var data: MutableList<Any>
    var listener: Any? = null
    /**
     * When false, BannerHolder items are left unbound, so their row keeps whatever it showed
     * before.
     */
    var bannerOn = true

    /**
     * The only constructor that leaves stable ids off.
     */
    constructor() {
        data = mutableListOf()
    }

    constructor(listener: Any) {
        data = mutableListOf()
        this.listener = listener
        setHasStableIds(true)
    }

    constructor(list: MutableList<Any>) {
        this.data = list
        setHasStableIds(true)
    }

    constructor(list: MutableList<Any>, listener: Any?) {
        this.data = list
        this.listener = listener
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        // viewType is the layout resource id returned by getItemViewType.
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BindingHolder(v)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val binding = holder.binding
        val item = data[position] as BaseRecyclerItem
        if (item is BannerHolder && !bannerOn) {
            println("banner banner holder and turn off")
        } else {
            // Writes the current adapter position into the item before it is bound.
            item.position = position
            binding.setVariable(BR.item, item)
            if (listener != null)
                binding.setVariable(BR.listener, listener)
            // Applies the bindings now instead of on the next frame, so the row holds its content
            // as soon as binding returns.
            binding.executePendingBindings()
        }
    }

    fun setItems(items: MutableList<Any>) {
        // Replaces the list reference rather than copying it, then refreshes every row.
        data = items
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return (data[position] as BaseRecyclerItem).layout
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(position: Int): Any {
        return data[position]
    }

    fun removeAll(list: Collection<Any>) {
        // Neither removeAll nor addAll notifies the adapter, so callers must send the matching
        // notify call.
        data.removeAll(list)
    }

    fun addAll(position: Int, list: Collection<Any>) {
        data.addAll(position, list)
    }

    /**
     * The item's identity is used as the stable id, so ids follow items after inserts or removals.
     */
    override fun getItemId(position: Int): Long {
        return System.identityHashCode(data[position]).toLong()
    }

    class BindingHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {

        val binding: ViewDataBinding

        init {
            // bind returns null for a layout without data binding, so every item layout must be a
            // data-binding layout or this throws.
            binding = DataBindingUtil.bind<ViewDataBinding>(rowView)!!
        }
    }
}
