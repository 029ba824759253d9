/*
 * Builds one chip entry from a JSON object by reading a fixed list of keys and copying each string
 * into a matching property. A key that is missing leaves that property as an empty string. Once
 * the comment text is read and is not empty, formatString rewrites card codes in it into
 * rank-and-suit text with HTML font tags. Only is_favorit can be changed from outside the class;
 * every other property is set once while the object is built.
 */
package com.ellazo.mystack.old_model

import org.json.JSONException
import org.json.JSONObject

class ChipItem(json: JSONObject) {

    var id:String = ""
        private set
    var name:String = ""
        private set
    var user_id:String = ""
        private set
    var chips:String = ""
        private set
    var timestamp:String = ""
        private set
    var is_pnupdate:String = ""
        private set
    var is_busted:String = ""
        private set
    var comment:String = ""
        private set
    var photo:String = ""
        private set
    var photo_big:String = ""
        private set
    var avatar:String = ""
        private set
    var chips_change:String = ""
        private set
    var up:String = ""
        private set
    var down:String = ""
        private set
    /**
     * Starts as "0", but init always overwrites it, so a JSON object without "is_favorit" leaves
     * it as "" and not "0".
     */
    var is_favorit:String = "0"
    var twitter:String = ""
        private set

    /**
     * Each key here has its own branch in the when below, so its order does not change the result.
     */
    private val params = arrayOf("id", "name", "user_id", "chips", "timestamp", "is_pnupdate",
                                    "is_busted", "is_favorit", "comment", "photo", "photo_big", "avatar", "twitter",
                                    "chips_change", "up", "down")

    init {
        for (param in params) {
            var value: String

            try {
                value = json.getString(param)
            } catch (e: JSONException) {
                e.printStackTrace()
                // A missing key costs only its own field; the loop goes on to the next key.
                value = ""
            }

            when (param) {
                "id" -> id = value
                "name" -> name = value
                "user_id" -> user_id = value
                "chips" -> chips = value
                "timestamp" -> timestamp = value
                "is_pnupdate" -> is_pnupdate = value
                "is_busted" -> is_busted = value
                "is_favorit" -> is_favorit = value
                "comment" -> {
                    comment = value
                    // Formatting runs during construction, so comment is already rewritten when
                    // callers read it.
                    if (comment != "")
                        formatString()
                }
                "photo" -> photo = value
                "photo_big" -> photo_big = value
                "avatar" -> avatar = value
                "twitter" -> twitter = value
                "chips_change" -> chips_change = value
                "up" -> up = value
                "down" -> down = value
            }
        }
    }

    // Replaces card codes like {Ah} with the rank and suit symbol; hearts and diamonds are shown in red
    private fun formatString() {
        // Both letter cases are listed and the rank is written back unchanged, so "{ks}" becomes
        // "k♠"; "10" is a two-character rank, so "{10c}" becomes "10♣".
        val ranks = arrayOf("a", "k", "q", "j", "A", "K", "Q", "J", "10", "9", "8", "7", "6", "5", "4", "3", "2")
        val suits = arrayOf("c", "h", "s", "d")
        // Each suit code maps to the symbol at the same index: "c" to ♣, "h" to ♥, "s" to ♠ and
        // "d" to ♦, so "{Kd}" becomes "K♦".
        val suitSymbols = arrayOf("♣", "♥", "♠", "♦")

        for (i in ranks.indices){
            for (y in suits.indices){
                // Only indexes 1 and 3 ("h" and "d") get the red font tag, so ♥ and ♦ are red.
                if (y == 1 || y == 3){
                    // For example "{Ah}" becomes "A<font color=\"red\">♥</font>", which only shows
                    // red where the text is rendered as HTML.
                    comment = comment.replace("{"+ranks[i]+suits[y]+"}", ranks[i]+"<font color=\"red\">"+suitSymbols[y]+"</font>")
                }else {
                    comment = comment.replace("{"+ranks[i]+suits[y]+"}", ranks[i]+suitSymbols[y])
                }
            }
        }
    }
}
