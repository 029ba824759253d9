/*
 * Extracts parts of app URLs: getId parses the last slash-separated segment as an Int, and getType
 * returns the segment that follows the scheme.
 */
package com.ellazo.mystack.helper

class AppUrlHelper {

    companion object {

        fun getId(url: String): Int {


            val stringList: List<String> = url.split("/".toRegex())
            if (stringList.size > 0) {
                try {
                    return stringList[stringList.size - 1].toInt()
                } catch (e: Exception) {
                }

            }
            return -1
        }


        fun getType(url: String): String {

            val stringList: List<String> = url.split("://|/".toRegex())
            if (stringList.size > 0) {
                try {
                    return stringList[1]
                } catch (e: Exception) {
                }

            }
            return ""
        }


    }
}
