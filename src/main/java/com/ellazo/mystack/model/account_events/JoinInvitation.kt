package com.ellazo.mystack.model.account_events

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An invitation from a group owner to the current user.
 */
class JoinInvitation {

    @SerializedName("user")
    @Expose
    var user: String? = null

    @SerializedName("group")
    @Expose
    var group: String? = null

    /**
     * Boxed, so a missing group_id stays null instead of 0.
     */
    @SerializedName("group_id")
    @Expose
    var groupId: Int? = null
}
