/*
 * Supplies sticky section headers for a list of ChipItems, each header showing the item's
 * timestamp as relative time. getHeaderId uses the item id, so each item with its own id gets its
 * own header. items must be non-null at bind time, because the !! accesses throw otherwise.
 */
package com.ellazo.mystack.old_adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter
import com.ellazo.mystack.R
import com.ellazo.mystack.old_model.ChipItem

class ChipItemHeaderAdapter(items: ArrayList<ChipItem>?) : StickyHeadersAdapter<ChipItemHeaderAdapter.ViewHolder>
{
    private var items: ArrayList<ChipItem>? = null

    init
    {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup): ChipItemHeaderAdapter.ViewHolder
    {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.top_header2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(headerViewHolder: ViewHolder, position: Int)
    {
        // timestamp is in seconds
        val ts = java.lang.Long.parseLong(items!![position].timestamp) * 1000
        val title = DateUtils.getRelativeTimeSpanString(ts, System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS)

        headerViewHolder.title.text = title
    }

    override fun getHeaderId(position: Int): Long
    {
        return items!![position].id.toLong()
    }

    /**
     * Only swaps the reference; nothing here triggers a refresh.
     */
    fun setItems(items: ArrayList<ChipItem>)
    {
        this.items = items
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal var title: TextView

        init {
            title = itemView.findViewById(R.id.title)
        }
    }

}
