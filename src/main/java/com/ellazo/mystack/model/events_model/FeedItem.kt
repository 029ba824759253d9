/*
 * One live feed entry parsed by Gson, exposing data-binding properties for a player's chip update,
 * comment and photo. On construction it subscribes to Follow events on RxBus and sets
 * player_favorite for the matching player, which notifies bound views. Photo loading reports back
 * through listener, which marks the image loaded and stores its height. The comment getter
 * rewrites card codes once and then renders the text as HTML.
 */
package com.ellazo.mystack.model.events_model

import android.text.Html
import android.text.Spanned

import androidx.databinding.Bindable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.BR
import com.ellazo.mystack.R
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.listener.ImageLoadListenerSize
import com.ellazo.mystack.model.recycler.BaseRecyclerItem
import com.ellazo.mystack.rxjava.Follow
import com.ellazo.mystack.rxjava.RxBus
import com.ellazo.mystack.utils.toDate

import rx.Subscription
import rx.functions.Action1

class FeedItem : BaseRecyclerItem(R.layout.feed_item) {

    @Bindable
    @SerializedName("player_favorite")
    @Expose
    var player_favorite: Boolean = false
        set(value) {field = value
            notifyPropertyChanged(BR.player_favorite)
        }

    @SerializedName("player_id")
    @Expose
    var player_id: String? = null

    @SerializedName("date")
    @Expose
    var date: String = ""

    @SerializedName("player")
    @Expose
    var player: String? = null

    @SerializedName("player_avatar")
    @Expose
    var player_avatar: String? = null

    @SerializedName("photo")
    @Expose
    var photo: String? = null

    @SerializedName("chips_change")
    @Expose
    var chipsChange: Int = 0

    @SerializedName("chips")
    @Expose
    var chips: String = ""

    @SerializedName("table_nr")
    @Expose
    var table_nr: String = ""

    @SerializedName("table_seat")
    @Expose
    var table_seat: String = ""

    @SerializedName("comment")
    @Expose
    var comm: String? = null

    /**
     * Keeps the RxBus registration made in init.
     */
    var followSubscriber: Subscription

    init {
        followSubscriber = RxBus.instance.register(Follow::class.java, Action1<Follow> { follow ->
            if (follow?.user_id.equals(player_id)) {
                player_favorite = follow?.follow!!
            }
        })
    }

    val moreVisible: Boolean
        get() = player_id != AppController.instance.userInfo?.user_id && !player_id.isNullOrEmpty()

    val chipsChangeString: String
        get() = chipsChange.toString()

    var chipsChangeVisible: Boolean = true
        get() = chipsChange != 0

    val chipsChangeBg: Int
        get() = if (chipsChange < 0) R.drawable.red_circle else R.drawable.green_circle

    val chipCount: String
        get() = if (chips == "0") "BUSTED" else chips

    @Bindable
    var imageProgressbarVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.imageProgressbarVisible)
        }

    val isImageProgressbarVisible: Boolean
        get() = !photo.isNullOrEmpty() && !imageLoaded

    val timeTable: String
        get() = toDate(date) + if (table_nr.isNotEmpty()) " • Table $table_nr" else (if (table_seat.isNotEmpty()) " • Seat $table_seat" else "")

    @get:Bindable
    val lastUpdated: String
        get() = "Last Updated ${toDate(date)}"

    var imageLoaded: Boolean = false
    /**
     * Stays -1 until the image loader reports a height.
     */
    var height: Int = -1

    var listener: ImageLoadListenerSize = object : ImageLoadListenerSize {
        override fun onLoad(height: Int?) {
            imageLoaded = true
            // Signals imageProgressbarVisible so the spinner hides once loading ends; the height is
            // kept only if the loader reports one.
            notifyPropertyChanged(BR.imageProgressbarVisible)
            height?.let { this@FeedItem.height = it }
        }
    }

    /**
     * Set by formatString so that card codes are rewritten only once.
     */
    var commentFormated=false

    val comment: Spanned
        get() {
            // The local copy is taken before formatting, so on the first read the rewritten
            // this.comm is rendered instead.
            val comm = this.comm
            if (comm != null) {
                if (!commentFormated) {
                    formatString()
                    return Html.fromHtml(this.comm)
                }
                return Html.fromHtml(comm)
            }
            // A null comment yields empty text.
            return Html.fromHtml("")
        }

    // Replaces card codes like {As} with the rank and a suit symbol, hearts and diamonds in red
    fun formatString() {
        // Ranks keep their case as written, but suits must be lowercase: {Kh} becomes K followed
        // by a red ♥, and {10s} becomes 10♠.
        val values1 = listOf("a", "k", "q", "j", "A", "K", "Q", "J", "10", "9", "8", "7", "6", "5", "4", "3", "2")
        val values2 = listOf("c", "h", "s", "d")
        val result = listOf("♣", "♥", "♠", "♦")

        for (i in values1.indices) {
            for (j in values2.indices) {
                // Indices 1 and 3 are hearts and diamonds.
                if (j == 1 || j == 3)
                    comm = comm?.replace("{" + values1[i] + values2[j] + "}", values1[i] + "<font color=\"red\">" + result[j] + "</font>")
                else
                    comm = comm?.replace("{" + values1[i] + values2[j] + "}", values1[i] + result[j])
            }
        }

        commentFormated=true
    }


}
