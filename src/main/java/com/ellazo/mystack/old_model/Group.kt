package com.ellazo.mystack.old_model

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

/**
 * All fields start as null but are non-null after init. A missing key becomes "" instead of null.
 */
class Group(json: JSONObject) : Serializable {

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
            var `val`: String

            try {
                // A failed read is logged and stored as "", so the loop always assigns every
                // listed field.
                `val` = json.getString(param)
            } catch (e: JSONException) {
                e.printStackTrace()
                `val` = ""
            }

            when (param) {
                "group_id" -> group_id = `val`
                "title" -> title = `val`
                "is_featured" -> is_featured = `val`
                "is_private" -> is_private = `val`
                "members_cnt" -> members_cnt = `val`
                "created_on" -> created_on = `val`
                "status" -> status = `val`
                "member" -> member = `val`
            }
        }
    }
}
