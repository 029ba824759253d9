/*
 * Shows a fixed statistics screen in a RecyclerView, spreading a list of Text entries over three
 * header rows, label/value rows and one web view row. getItemViewType picks the row type from the
 * position alone, and onCreateViewHolder inflates the matching layout. onBindViewHolder then turns
 * the adapter position back into an index into the list. With nine entries the rows are: header 0,
 * items 1–5, header 6, items 7–9, header 10 and the HTML row 11, which reads the ninth entry.
 */
package com.ellazo.mystack.old_adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellazo.mystack.R
import com.ellazo.mystack.old_customviews.WebView
import com.ellazo.mystack.old_model.Text

class StatsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced as a whole by setInfoStats; each row reads a fixed index of this list, as worked
     * out in onBindViewHolder.
     */
    private var notes: ArrayList<Text>


    constructor(notes: ArrayList<Text>) {
        this.notes = notes
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // create a new view
        if (viewType == TYPE_ITEM) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.double_text_item, parent, false)
            return ViewHolder(v)
        } else if (viewType == TYPE_HEADER) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.text_bold, parent, false)
            return ViewHolderH(v)
        } else if (viewType == TYPE_WEBVIEW) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.webview_layout, parent, false)
            return ViewHolderW(v)
        } else {
            throw RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly")
        }

    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ViewHolder) {
            // Rows 1–5 sit below one header, so position 3 reads notes[2]. Rows 7–9 sit below two
            // headers, so position 8 reads notes[6].
            var pos = position - 1
            if (position > 6 && position <= 9) pos = position - 2
            viewHolder.text.setText(notes[pos].text)
            viewHolder.textView.setText(notes[pos].value)

        } else if (viewHolder is ViewHolderH) {
            // Header text is chosen by position: 0 and 6 get their own strings, and every other
            // header position (10 here) shows the graphs title.
            if (position == 0) {
                viewHolder.textHeader.setText(R.string.main_stats)
            } else if (position == 6) {
                viewHolder.textHeader.setText(R.string.stats_per_hour)
            } else {
                viewHolder.textHeader.setText(R.string.graphs)

            }

        } else if (viewHolder is ViewHolderW) {
            // Only the value of the ninth entry is used, loaded as UTF-8 HTML; its text field is
            // not shown anywhere.
            viewHolder.webView.loadDataWithBaseURL("",
                notes[8].value , "text/html", "UTF-8", null)

        }
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows at all, not even headers. Otherwise three header rows are
        // added, so nine entries give twelve positions (0–11): eight item rows, one web view row
        // and three headers.
        return if (notes.size == 0) {
            notes.size
        } else {
            notes.size + 3
        }

    }


    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var text: TextView  = v.findViewById(R.id.text)
        var textView: TextView = v.findViewById(R.id.textView)

        init {

            // Placeholder label; onBindViewHolder overwrites it with the entry's text on every
            // bind.
            text.setText(R.string.comment)

        }
    }

    class ViewHolderH(v: View) : RecyclerView.ViewHolder(v) {

        val textHeader: TextView = v.findViewById(R.id.text1)

    }

    class ViewHolderW(v: View) : RecyclerView.ViewHolder(v) {

        val webView: WebView =  v.findViewById(R.id.webView)

        init {
            val webSettings = webView.settings
            // JavaScript is turned on for the loaded HTML, and this view is drawn on a software
            // layer.
            webSettings.javaScriptEnabled = true
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Headers are checked first, so position 10 is a header and only position 11 is the web
        // view.
        return if (isPositionHeader(position))
            TYPE_HEADER
        else if (position == 11)
            TYPE_WEBVIEW
        else
            TYPE_ITEM
    }

    /**
     * Swaps in a new list and rebinds every row; the row layout assumes the new list keeps the
     * same entry order.
     */
    fun setInfoStats(notes: ArrayList<Text>) {
        this.notes = notes
        notifyDataSetChanged()
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0 || position == 6 || position == 10


    }

    companion object {

        private val TYPE_HEADER = 0
        private val TYPE_ITEM = 1
        private val TYPE_WEBVIEW = 2

    }

}
