package com.ellazo.mystack.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * Date formats of the app.
 * - API: the server's dates and the dates sent to it, "yyyy-MM-dd'T'HH:mm:ssZ",
 *   e.g. "2024-03-15T21:05:00+0100". Tournament dates may also come as "yyyy-MM-dd".
 * - Form fields of the game form: date "MMM dd, yyyy" ("Mar 15, 2024") and time "h:mm a"
 *   ("9:05 PM"), read back by the converters below.
 * Display formats are for reading only. Every format is in Locale.US and the device time zone.
 */

private const val API_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
/**
 * Tournament days without a time; toDate falls back to this.
 */
private const val API_DAY_FORMAT = "yyyy-MM-dd"
private const val SHORT_DATE_FORMAT = "MMM dd, yyyy"
private const val TIME_FORMAT = "h:mm a"

private fun formatDate(pattern: String, date: Date): String {
    // A new formatter per call, because SimpleDateFormat is not thread-safe and none is shared.
    return SimpleDateFormat(pattern, Locale.US).format(date)
}

private fun parseDate(pattern: String, text: String): Date {
    // parse throws ParseException when the start of the text does not match; text after a match is
    // ignored.
    return SimpleDateFormat(pattern, Locale.US).parse(text) ?: throw ParseException(text, 0)
}

/**
 * Null when the text is not an API date, so callers can show the raw text instead.
 */
private fun parseApiDate(text: String): Date? {
    return try {
        parseDate(API_FORMAT, text)
    } catch (e: ParseException) {
        null
    }
}

/**
 * Date field text, e.g. "Mar 15, 2024".
 */
fun getFormattedStringDateShort(time: Long): String {
    return formatDate(SHORT_DATE_FORMAT, Date(time))
}

/**
 * Time field text, e.g. "9:05 PM".
 */
fun getFormattedStringTime(time: Long): String {
    return formatDate(TIME_FORMAT, Date(time))
}

/**
 * Reads a date field and a time field joined by one space, e.g. "Mar 15, 2024 9:05 PM". Throws
 * ParseException for other text.
 */
fun convertToDateFromShortStringWithTime(date: String): Date {
    return parseDate("$SHORT_DATE_FORMAT $TIME_FORMAT", date)
}

/**
 * Reads a time field, e.g. "9:05 PM", as that time on 1 January 1970. Throws ParseException for
 * other text.
 */
fun convertToDateFromHours(time: String): Date {
    return parseDate(TIME_FORMAT, time)
}

/**
 * The API date of a date field and a time field, e.g. "Mar 15, 2024" and "9:05 PM" give
 * "2024-03-15T21:05:00+0100" at UTC+1.
 */
fun get_yyyy_MM_dd_T_HH_mm_ssZ(date: String, time: String): String {
    // Throws ParseException when either field is not in its form format.
    return formatDate(API_FORMAT, convertToDateFromShortStringWithTime("$date $time"))
}

/**
 * The API date of a moment, so a locally made item reads like one from the server.
 */
fun Long.getFormattedStringDate(): String {
    // For example, 0 gives "1970-01-01T01:00:00+0100" at UTC+1.
    return formatDate(API_FORMAT, Date(this))
}

/**
 * API date to e.g. "Fri, Mar 15, 2024 9:05 PM"; other text is returned as it is.
 */
fun String.getEEE_MMM_dd_yyyy_h_mm_a(): String {
    val date = parseApiDate(this) ?: return this
    return formatDate("EEE, MMM dd, yyyy h:mm a", date)
}

/**
 * API date to e.g. "Fri, 15 Mar"; other text is returned as it is.
 */
fun String.getDateEEE_dd_MMM(): String {
    val date = parseApiDate(this) ?: return this
    return formatDate("EEE, dd MMM", date)
}

/**
 * API date to e.g. "Mar 15, 2024 9:05 PM", or a day "2024-03-15" to "Mar 15, 2024"; other text,
 * such as "", is returned as it is.
 */
fun toDate(date: String): String {
    parseApiDate(date)?.let {
        return formatDate("$SHORT_DATE_FORMAT $TIME_FORMAT", it)
    }
    return try {
        // Reached only without a full API date. "2024-03-15T21:05" also parses here, since the
        // text after the day is ignored, giving "Mar 15, 2024".
        formatDate(SHORT_DATE_FORMAT, parseDate(API_DAY_FORMAT, date))
    } catch (e: ParseException) {
        date
    }
}
