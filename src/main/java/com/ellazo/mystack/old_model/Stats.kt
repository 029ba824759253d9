/*
 * Holds poker statistics taken from two JSON objects, one with overall totals and one with hourly
 * figures. Both objects are read with the same key names "avg_earned", "best_location" and
 * "best_gametype"; values from jsonHour are stored under the hour_ prefix so they stay apart from
 * the totals. Each key is read in its own try block, so a missing key only leaves its own property
 * empty and the keys after it are still read. The values are never changed after construction.
 */
package com.ellazo.mystack.old_model

import org.json.JSONException
import org.json.JSONObject

class Stats(jsonTotal: JSONObject, jsonHour: JSONObject) {

    var total_profit: String = ""
        private set
    var avg_earned:String = ""
        private set
    var best_location:String = ""
        private set
    var best_gametype:String = ""
        private set
    var total_pokertime:String = ""
        private set
    var hour_avg_earned:String = ""
        private set
    var hour_best_location:String = ""
        private set
    var hour_best_gametype:String = ""
        private set

    init {

        // A failed read leaves the default "", so callers get an empty string rather than an
        // exception.
        try {
            total_profit = jsonTotal.getString("total_profit")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            avg_earned = jsonTotal.getString("avg_earned")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            best_location = jsonTotal.getString("best_location")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            best_gametype = jsonTotal.getString("best_gametype")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            total_pokertime = jsonTotal.getString("total_pokertime")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // From here on the reads come from jsonHour, not jsonTotal.
        try {
            hour_avg_earned = jsonHour.getString("avg_earned")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            hour_best_location = jsonHour.getString("best_location")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            hour_best_gametype = jsonHour.getString("best_gametype")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


}
