package com.ellazo.mystack.utils

import android.content.res.Resources
import com.ellazo.mystack.dataClass.Result

object StringUtil {

    /**
     * Splits each item of a string array written as "code|label", e.g. "us|United States", into
     * its code and its label, in the order of the array. An item without "|" (the placeholder at
     * 0, e.g. "Select country") gets the code "".
     */
    fun parseStringArray(arrayRes: Int, res: Resources): Result {
        val values = ArrayList<String>()
        val codes = ArrayList<String>()
        for (item in res.getStringArray(arrayRes)) {
            // Only the first "|" splits, so "a|b|c" gives code "a" and label "b|c".
            val separator = item.indexOf('|')
            if (separator >= 0) {
                codes.add(item.substring(0, separator))
                values.add(item.substring(separator + 1))
            } else {
                // Keeps codes and values the same length, so one index always picks a matching
                // pair.
                codes.add("")
                values.add(item)
            }
        }
        return Result(values, codes)
    }
}
