package com.ellazo.mystack.model.account_events

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A user asking to join one of the current user's groups.
 */
class JoinRequest {

    @SerializedName("user")
    @Expose
    var user: String? = null

    @SerializedName("group")
    @Expose
    var group: String? = null

    @SerializedName("group_id")
    @Expose
    var groupId: Int? = null

    /**
     * Boxed, so a missing user_id stays null and is not read as 0.
     */
    @SerializedName("user_id")
    @Expose
    var userId: Int? = null
}
