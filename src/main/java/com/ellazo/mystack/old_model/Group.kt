/*
 * Holds one group read from a JSON object and can be serialized. The constructor reads each key in
 * params and stores its string value in the property of the same name. If a key is missing, the
 * error is printed and an empty string is stored in its place.
 */
package com.ellazo.mystack.old_model

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

class Group(json: JSONObject) : Serializable {

    /**
     * These start as null, but init assigns all eight of them, so after construction none is null
     * until a caller sets one.
     */
    var group_id:String? = null
    var title:String? = null
    var is_featured:String? = null
    var is_private:String? = null
    var members_cnt:String? = null
    var created_on:String? = null
    var status:String? = null
    var member:String? = null

    private val params = arrayOf("group_id", "title", "is_featured", "is_private", "members_cnt", "created_on",
            "status", "member")

    init {
        for (param in params) {
            var value: String

            try {
                value = json.getString(param)
            } catch (e: JSONException) {
                e.printStackTrace()
                value = ""
            }

            when (param) {
                "group_id" -> group_id = value
                "title" -> title = value
                "is_featured" -> is_featured = value
                "is_private" -> is_private = value
                "members_cnt" -> members_cnt = value
                "created_on" -> created_on = value
                "status" -> status = value
                "member" -> member = value
            }
        }
    }
}
