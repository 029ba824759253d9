/*
 * Holds one user from a JSON object for an invite list; a missing "user_id", "name" or "avatar"
 * key leaves that field empty.
 */
package com.ellazo.mystack.old_model

import org.json.JSONException
import org.json.JSONObject

class UserInvite(json: JSONObject) {

    /**
     * Not read from the JSON; it starts false and any caller can set it.
     */
    var isInvited:Boolean = false
    var user_id:String = ""
        internal set
    var name:String = ""
        internal set
    var avatar:String = ""
        internal set

    init {
        try {
            user_id = json.getString("user_id")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            name = json.getString("name")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            avatar = json.getString("avatar")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
