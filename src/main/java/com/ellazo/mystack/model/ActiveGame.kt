/*
 * Gson-mapped active game row that also runs its own clock and keeps its comment count current.
 * Each constructed instance subscribes to RxBus and counts AddComment events for the same url. The
 * first read of runningTime by data binding starts a java.util.Timer that ticks every second on a
 * background thread. Each tick seeds the elapsed time from playedTimeTotal once, advances it while
 * not paused, and notifies tourInfo and runningTime. onPlayPauseClick toggles isPaused, and
 * release must be called when the row is dropped to cancel both the timer and the subscription.
 */
package com.ellazo.mystack.model

import android.view.View
import androidx.databinding.Bindable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellazo.mystack.BR
import com.ellazo.mystack.R
import com.ellazo.mystack.helper.AppUrlHelper
import com.ellazo.mystack.model.recycler.BaseRecyclerItem
import com.ellazo.mystack.rxjava.AddComment
import com.ellazo.mystack.rxjava.RxBus
import com.ellazo.mystack.utils.getDateEEE_dd_MMM
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import rx.Subscription
import rx.functions.Action1

class ActiveGame : BaseRecyclerItem(R.layout.active_game) {

    @Expose
    @SerializedName("game")
    var game: String? = null
    @Expose
    @SerializedName("game_type")
    var gameType: String? = null
    @Expose
    @SerializedName("buyin")
    var buyin: String? = null
    @Expose
    @SerializedName("start_date")
    var startDate: String? = null
    @Expose
    @SerializedName("created_on")
    var createdOn: String? = null
    @Expose
    @SerializedName("url")
    var url: String = ""
    @Expose
    @SerializedName("comm_count")
    var comments_count: Int = 0
    @Expose
    @SerializedName("is_paused")
    @Volatile
    var isPaused: Boolean = false
    @Expose
    @SerializedName("played_time_total")
    var playedTimeTotal: String? = null

    /**
     * Resolved lazily from url through AppUrlHelper on first read and then cached; -1 means not
     * yet resolved, so a url that yields -1 is looked up again on every read.
     */
    var id = -1
        get() {
            if (field == -1) {
                field = AppUrlHelper.getId(url)
            }
            return field
        }
    /**
     * Set once the timer is scheduled, so later reads of runningTime never start a second timer.
     */
    var started: Boolean = false

    /**
     * Elapsed milliseconds shown by the clock; -1 means not yet seeded from playedTimeTotal.
     */
    var outputTime: Long = -1

    /** The row's clock and its comment count subscription, released with the row. */
    @Transient
    private var timer: Timer? = null
    @Transient
    private var commentSubscriber: Subscription? = null

    /**
     * Clock parts rewritten on each tick; they stay empty until the first tick runs.
     */
    var hour = ""
    var min = ""
    var sec = ""
    var day = ""

    /**
     * The getter ignores the stored value: it shows the pause icon while running and the play icon
     * while paused.
     */
    @Bindable
    var playIcon = R.drawable.play_icon
        get() = if (!isPaused) R.drawable.pause_icon else R.drawable.play_icon

    val createdDate: String
        get() {
            if (createdOn != null) return createdOn!!.getDateEEE_dd_MMM()
            return ""
        }

    val tourInfo: String
        @Bindable
        get() = "$gameType • Day $day"

    /**
     * The time argument is not used; the call only starts the clock the first time.
     */
    fun getTimeText(time: Long) {
        if (!started) {
            startRunable()
        }
    }

    fun startRunable() {
        // Runs on a background thread every 1000 ms from now, until release.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {

                // Seeding runs only while outputTime is still -1, and playedTimeTotal is in
                // seconds, so 90 becomes 90000 ms.
                if (outputTime == (-1).toLong() && playedTimeTotal != null) {
                    outputTime = playedTimeTotal!!.toLong() * 1000
                }

                if (!isPaused) {
                    outputTime += 1000
                }

                // Days count from zero but are shown one-based: 90061000 ms gives 1 day, 1 h, 1
                // min and 1 s, shown as Day 2 and 01:01:01.
                var diff = TimeUnit.MILLISECONDS.toDays(outputTime)
                val h = TimeUnit.MILLISECONDS.toHours(outputTime) % 24
                var m = TimeUnit.MILLISECONDS.toMinutes(outputTime) % 60
                var s = TimeUnit.MILLISECONDS.toSeconds(outputTime) % 60

                diff += 1
                day = diff.toString()
                hour = String.format("%1$02d", h)
                min = String.format("%1$02d", m)
                sec = String.format("%1$02d", s)

                // Sent from the timer thread so bound views re-read both properties.
                notifyPropertyChanged(BR.tourInfo)
                notifyPropertyChanged(BR.runningTime)
            }
        }, 0, 1000)
        started = true
    }

    /**
     * Flips the flag the timer reads on each tick. While paused the timer still ticks but
     * outputTime stops growing.
     */
    fun onPlayPauseClick(view: View) {
        isPaused = !isPaused
        notifyPropertyChanged(BR.playIcon)
    }

    /**
     * Reading this through binding is what starts the clock. Before the first tick it returns two
     * bare colons.
     */
    val runningTime: String
        @Bindable
        get() {
            getTimeText(outputTime)
            return "$hour:$min:$sec"
        }

    /** Stops the clock and the comment count of a row that is no longer shown. */
    fun release() {
        timer?.cancel()
        commentSubscriber?.unsubscribe()
    }

    /**
     * Runs for each constructed instance, so each one keeps a bus subscription until release. A
     * null event has a null url and never matches the non-null url.
     */
    init {
        commentSubscriber = RxBus.getInstance().register(AddComment::class.java, object : Action1<AddComment>{
            override fun call(comment: AddComment?) {
                if (comment?.url == url) {
                    comments_count++
                }
            }
        })
    }
}
