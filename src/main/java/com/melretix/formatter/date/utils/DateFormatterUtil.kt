package com.melretix.formatter.date.utils

import com.melretix.formatter.date.BaseDateFormatter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateFormatterUtil {

    /** The date at the given time in milliseconds since the epoch. */
    @JvmStatic
    fun getDate(timeInMillis: Long): Date = Date(timeInMillis)

    /** The date that the text gives in the pattern, or null when it does not match. */
    @JvmStatic
    fun getDate(text: String, pattern: String, locale: Locale): Date? =
        try {
            SimpleDateFormat(pattern, locale).parse(text)
        } catch (e: ParseException) {
            null
        }

    @JvmStatic
    fun getDateFormatter(pattern: String, locale: Locale): BaseDateFormatter = BaseDateFormatter(pattern, locale)

    @JvmStatic
    fun convertSecondsToMillis(seconds: Long): Long = TimeUnit.SECONDS.toMillis(seconds)

    /** Whether the date falls on the current day of the device's calendar. */
    @JvmStatic
    fun isToday(date: Date): Boolean {
        val today = Calendar.getInstance()
        val day = Calendar.getInstance().apply { time = date }
        return today.get(Calendar.YEAR) == day.get(Calendar.YEAR) &&
            today.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
    }
}
