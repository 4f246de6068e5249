/*
 * Groups date-time pattern strings and the Today/Yesterday labels under Constants.DateTimeFormat.
 */
package com.melretix.utils

object Constants {
    object DateTimeFormat {
        const val TIME_FORMAT_HOUR_MINUTE = "HH:mm"
        const val TIME_FORMAT_HOUR_MINUTE_SECONDS = "HH:mm:ss"
        const val DATE_FORMAT_WITH_DOT = "dd.MM.yyyy"
        const val DATE_FORMAT_WITH_SPACE = "dd MMM yyyy"
        const val DATE_FORMAT_WITH_SLASH = "dd/MM/yyyy"
        const val DATE_FORMAT_DD_MM_SLASH_SEPARATOR = "dd/MM"
        const val DATE_TIME_FORMAT_WITH_SLASH = "dd/MM/yyyy HH:mm:ss"
        const val DATE_TIME_FORMAT_NO_SEPARATOR = "yyyyMMddHHmmss"
        /**
         * EEE and MMM render abbreviated day and month names in the formatter's locale, and Z a
         * numeric offset such as +0100.
         */
        const val NEWS_WIDGET_DATE_TIME_FORMAT = "EEE, dd MMM yyyy HH:mm:ss Z"

        const val YESTERDAY = "Yesterday"
        const val TODAY = "Today"
    }
}
