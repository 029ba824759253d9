/*
 * Holds the event info payload parsed by Gson and flattens it into a list of row items. Round,
 * stats and tournament are parsed separately. Reading list joins them and first copies the venue
 * and date fields onto the tournament.
 */
package com.ellazo.mystack.model.events_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EventInfoData {
    @SerializedName("resources")
    @Expose
    var resources: List<String>? = null

    @SerializedName("tournament")
    @Expose
    private var tournament: Tournament? = null

    @SerializedName("event")
    @Expose
    private var event: EventInfo? = null

    @SerializedName("last_round")
    @Expose
    private var round: Round? = null

    @SerializedName("place")
    @Expose
    private val place: String = ""

    @SerializedName("address")
    @Expose
    private val address: String = ""

    @SerializedName("location")
    @Expose
    private var location: Location? = null

    @SerializedName("start_date")
    @Expose
    private val start_date: String = ""

    @SerializedName("end_date")
    @Expose
    private val end_date: String = ""

    @SerializedName("stats")
    @Expose
    private var stats: Stats? = null

    /*Extracted model to hold items*/
    val list: List<Any>
        get() {
            // The list is built anew on each read, in the order round, stats, tournament. Absent
            // parts are skipped, so the list can be empty.
            val outList = ArrayList<Any>()
            round?.let { outList.add(it) }
            stats?.let { outList.add(it) }
            tournament?.let {
                // This changes the same tournament object each time list is read.
                it.place = place
                it.address = address
                it.start_date = start_date
                it.end_date = end_date
                it.location = location
                outList.add(it)
            }
            return outList
        }
}
