/*
 * Feeds a RecyclerView with one header row holding a played game's details and statistics,
 * followed by one row per note. Position 0 is always the header: getItemCount adds one to the note
 * count, and getItemViewType sends position 0 to TYPE_HEADER. For that type, onCreateViewHolder
 * inflates the header layout and onBindViewHolder fills it from the info and stats JSON objects.
 * Every other position shows notes[position - 1] rendered as HTML. setInfoStats swaps all three
 * data sources at once and rebinds every row.
 */
package com.ellazo.mystack.old_adapter

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellazo.mystack.R
import com.ellazo.mystack.model.history.PlayedGame
import org.json.JSONException
import org.json.JSONObject

/**
 * Takes the note strings, the game's info JSON, its stats JSON and a Context. Mixes two holder
 * types in one list, so the adapter is typed on the generic RecyclerView.ViewHolder.
 */
class JournalHistoryItemAdapter(notes: ArrayList<String>, internal var info: JSONObject, internal var stats: JSONObject, private val cx: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    private var clickListener: MyOnItemClickListener? = null
    private val game_played: String
    private val aver: String
    private val res: Resources
    private val sum: String
    /**
     * Adapter position p shows index p - 1 of this list, because the header takes position 0.
     */
    private var notes: ArrayList<String>
    /**
     * Keeps one listener; a later call replaces the earlier one.
     */
    fun setOnItemClickListener(clickListener: MyOnItemClickListener) {
        this.clickListener = clickListener
    }

    override fun onClick(v: View) {
        if (clickListener != null) {
        }
    }

    /**
     * Callback contract that gets the clicked view, its adapter position and the matching
     * PlayedGame.
     */
    interface MyOnItemClickListener {
        fun onItemClick(caller: View, position: Int, game: PlayedGame)
    }

    /**
     * Holder for note rows built from double_text_item. The label is set once here, so binding
     * only has to change textView.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        lateinit var text: TextView
        lateinit var textView: TextView

        init {
            text = v.findViewById(R.id.text)
            textView = v.findViewById(R.id.textView)
            text.setText(R.string.comment)
        }
    }

    /**
     * Holder for the header. Each of the twelve sub-views uses the same child ids, text and
     * textView. Each child lookup is therefore scoped to its own container, because a lookup from
     * v would return the first match every time.
     */
    class ViewHolderH(v: View) : RecyclerView.ViewHolder(v) {
        val gameL: View
        val buy_inL: View
        val rebuyL: View
        val cashoutL: View
        val profitL: View
        val startDateL: View
        val endDateL: View
        val locationL: View
        val wage_per_hourL: View
        val deviation_avgL: View
        val deviation_avg_locationL: View
        val notesL: View
        val textGame: TextView
        val textBuyin: TextView
        val textRebuy: TextView
        val textCashout: TextView
        val textProfit: TextView
        val textStartDate: TextView
        val textEndDate: TextView
        val textLocation: TextView
        val textWageHour: TextView
        val textDeviation: TextView
        val textDeviationLocation: TextView
        val textNotes: TextView
        val gameT: TextView
        val buy_inT: TextView
        val rebuyT: TextView
        val cashoutT: TextView
        val profitT: TextView
        val startDateT: TextView
        val endDateT: TextView
        val locationT: TextView
        val wage_per_hourT: TextView
        val deviation_avgT: TextView
        val deviation_avg_locationT: TextView
        val notesT: TextView

        init {
            gameL = v.findViewById(R.id.game)
            buy_inL = v.findViewById(R.id.buy_in)
            rebuyL = v.findViewById(R.id.rebuy)
            cashoutL = v.findViewById(R.id.cashout)
            profitL = v.findViewById(R.id.profit)
            startDateL = v.findViewById(R.id.start_date)
            endDateL = v.findViewById(R.id.end_date)
            locationL = v.findViewById(R.id.location)
            wage_per_hourL = v.findViewById(R.id.wage_per_hour)
            deviation_avgL = v.findViewById(R.id.deviation)
            deviation_avg_locationL = v.findViewById(R.id.deviation_avg_location)
            notesL = v.findViewById(R.id.notes)

            // The textView child of each container holds the value that is written on bind.
            textGame = gameL.findViewById(R.id.textView)
            textBuyin = buy_inL.findViewById(R.id.textView)
            textRebuy = rebuyL.findViewById(R.id.textView)
            textCashout = cashoutL.findViewById(R.id.textView)
            textProfit = profitL.findViewById(R.id.textView)
            textStartDate = startDateL.findViewById(R.id.textView)
            textEndDate = endDateL.findViewById(R.id.textView)
            textLocation = locationL.findViewById(R.id.textView)
            textWageHour = wage_per_hourL.findViewById(R.id.textView)
            textDeviation = deviation_avgL.findViewById(R.id.textView)
            textDeviationLocation = deviation_avg_locationL.findViewById(R.id.textView)
            textNotes = notesL.findViewById(R.id.textView)

            // The text child of each container holds the fixed caption.
            gameT = gameL.findViewById(R.id.text)
            buy_inT = buy_inL.findViewById(R.id.text)
            rebuyT = rebuyL.findViewById(R.id.text)
            cashoutT = cashoutL.findViewById(R.id.text)
            profitT = profitL.findViewById(R.id.text)
            startDateT = startDateL.findViewById(R.id.text)
            endDateT = endDateL.findViewById(R.id.text)
            locationT = locationL.findViewById(R.id.text)
            wage_per_hourT = wage_per_hourL.findViewById(R.id.text)
            deviation_avgT = deviation_avgL.findViewById(R.id.text)
            deviation_avg_locationT = deviation_avg_locationL.findViewById(R.id.text)
            notesT = notesL.findViewById(R.id.text)

            // Captions do not depend on data, so they are set once per holder rather than on every
            // bind.
            gameT.setText(R.string.game)
            buy_inT.setText(R.string.buyin)
            rebuyT.setText(R.string.rebuy)
            cashoutT.setText(R.string.cashed_out)
            profitT.setText(R.string.profit)
            startDateT.setText(R.string.start_date)
            endDateT.setText(R.string.end_date)
            locationT.setText(R.string.location)
            wage_per_hourT.setText(R.string.wage)
            deviation_avgT.setText(R.string.deviation)
            deviation_avg_locationT.setText(R.string.deviation_location)
            notesT.setText(R.string.notes)

        }
    }

    /**
     * Builds a note row or the header from the view type. Only 0 and 1 come out of
     * getItemViewType, so the throw is reached only for any other value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ITEM) {
            val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.double_text_item, parent, false)
            return ViewHolder(v)

        } else if (viewType == TYPE_HEADER) {
            val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.played_game_header, parent, false)
            return ViewHolderH(v)

        }
        throw RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly")
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ViewHolder) {
            // Shifts by one for the header. For example, position 1 shows notes[0] and position 3
            // shows notes[2].
            viewHolder.textView.setText(Html.fromHtml(notes[position - 1]))
        } else if (viewHolder is ViewHolderH) {
            // getString throws JSONException when a key is absent. The catch ends the block at
            // that point, so the fields after the missing key keep whatever text they already had.
            try {
                viewHolder.textGame.text = info.getString("game")
                viewHolder.textBuyin.text = info.getString("buyin")
                viewHolder.textRebuy.text = info.getString("rebuy")
                viewHolder.textCashout.text = info.getString("cashout")
                viewHolder.textProfit.text = info.getString("profit")
                viewHolder.textStartDate.text = info.getString("start_date")
                viewHolder.textEndDate.text = info.getString("end_date")
                viewHolder.textLocation.text = info.getString("location")
                viewHolder.textNotes.text = info.getString("notes")

                //stats
                viewHolder.textWageHour.text = stats.getString("wage_per_hour")
                // The stats values are read from a separate JSON object from the game info above.
                viewHolder.textDeviation.text = stats.getString("deviation_avg")
                viewHolder.textDeviationLocation.text = stats.getString("deviation_avg_location")
            } catch (e: JSONException) {
            }

        }
    }

    /**
     * With an empty notes list this returns 1, so the header row is still shown.
     */
    override fun getItemCount(): Int {
        // one extra row for the header
        return notes.size + 1
    }

    /**
     * Only position 0 is the header; every other position is a note row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isPositionHeader(position)) {
            TYPE_HEADER
        } else TYPE_ITEM
    }

    /**
     * Stores the three references as given and calls notifyDataSetChanged, which redraws the
     * header and all note rows. Changing only notes would also shift the count through
     * getItemCount.
     */
    fun setInfoStats(info: JSONObject, stats: JSONObject, notes: ArrayList<String>) {
        this.stats = stats
        this.info = info
        this.notes = notes
        notifyDataSetChanged()
    }

    /**
     * Position 0 is reserved for the header.
     */
    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }

    /**
     * Runs after the property declarations and assigns the non-null vals, which must each be set
     * once before the object is used. It stores the constructor's list as notes.
     */
    init {
        res = cx.resources
        game_played = ""
        sum = ""
        aver = ""
        this.notes = notes
    }

    companion object {

        /**
         * These values tie getItemViewType to onCreateViewHolder, so both must use the same
         * constants.
         */
        private val TYPE_HEADER = 0
        private val TYPE_ITEM = 1
    }
}
