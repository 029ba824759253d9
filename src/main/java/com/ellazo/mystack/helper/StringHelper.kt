package com.ellazo.mystack.helper

import android.text.TextUtils

object StringHelper {

    /**
     * Plain text as typed: Windows line ends become "\n" and surrounding blanks are dropped, e.g.
     * "  nice hand\r\n" gives "nice hand".
     */
    fun formatString(text: String): String {
        // Only "\r\n" pairs change; a lone "\r" is kept unless trim drops it at an end.
        return text.replace("\r\n", "\n").trim()
    }

    /**
     * Plain text for Html.fromHtml: markup characters are escaped and line ends become <br>, e.g.
     * "A&K\nwon" gives "A&amp;K<br>won".
     */
    fun formatStringHtml(text: String): String {
        return TextUtils.htmlEncode(formatString(text)).replace("\n", "<br>")
    }
}
