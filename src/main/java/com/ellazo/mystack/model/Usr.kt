/*
 * Gson model of per-user app state: an "updated" number, event and day titles, favourite players,
 * ban and disable values, and group join lists.
 */
package com.ellazo.mystack.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Usr {

    @SerializedName("updated")
    @Expose
    var updated: Int? = null

    @SerializedName("name_in_event")
    @Expose
    var nameInEvent: String? = null

    @SerializedName("day_title")
    @Expose
    var dayTitle: String? = null

    /**
     * Declared with Any elements, so Gson fills this list with its own generic map, list, string
     * or number values.
     */
    @SerializedName("fav_players")
    @Expose
    var favPlayers: List<Any> = ArrayList()

    @SerializedName("ban_app")
    @Expose
    var banApp: String? = null

    @SerializedName("ban_event_ids")
    @Expose
    var banEventIds: List<Any> = ArrayList()

    @SerializedName("disable_app")
    @Expose
    var disableApp: String? = null

    /**
     * Each entry is itself a list, matching a JSON array of arrays.
     */
    @SerializedName("group_owner_join_requests")
    @Expose
    var groupOwnerJoinRequests: List<List<Any>> = ArrayList()

    @SerializedName("group_join_invitations")
    @Expose
    var groupJoinInvitations: List<List<Any>> = ArrayList()

}
