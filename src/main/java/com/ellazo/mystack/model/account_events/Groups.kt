/*
 * Gson model holding the group join request and join invitation lists, each defaulting to empty.
 */
package com.ellazo.mystack.model.account_events

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Groups {

    @SerializedName("join_requests")
    @Expose
    var joinRequests: List<JoinRequest> = ArrayList()

    @SerializedName("join_invitations")
    @Expose
    var joinInvitations: List<JoinInvitation> = ArrayList()
}
