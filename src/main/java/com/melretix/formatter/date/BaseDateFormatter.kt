package com.melretix.formatter.date

import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats dates with one fixed pattern, in the time zone given to each call.
 */
open class BaseDateFormatter(private val pattern: String, private val locale: Locale = Locale.getDefault()) : DateFormatter {

    override fun format(date: Date, timezone: TimeZone): String {
        // SimpleDateFormat is not thread-safe, so each call builds its own.
        val dateFormat = SimpleDateFormat(pattern, locale)
        dateFormat.timeZone = timezone
        return dateFormat.format(date)
    }
}

/** Day, month and year: 31/12/2024. */
object DefaultDateFormatter : BaseDateFormatter("dd/MM/yyyy")

/** Date and time to the minute: 31/12/2024 17:30. */
object DefaultDateTimeFormatter : BaseDateFormatter("dd/MM/yyyy HH:mm")

/** Time of day to the second: 17:30:05. */
object TimeFormatterWithHourMinuteSeconds : BaseDateFormatter("HH:mm:ss")

/** Date and time with no separators, as the news service takes it: 20241231173005. */
object DateFormatterWithoutSeparator : BaseDateFormatter("yyyyMMddHHmmss")

/** Date and time as shown to the user beside a news item: 31/12/2024 - 17:30. */
object DateTimeFormatterWithUserString : BaseDateFormatter("dd/MM/yyyy - HH:mm")
