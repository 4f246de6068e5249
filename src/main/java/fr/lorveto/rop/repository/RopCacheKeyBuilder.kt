/*
 * Builds a cache key from an account and a date range, writing each date as day, month and
 * four-digit year with no separators.
 */
package fr.lorveto.rop.repository

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class RopCacheKeyBuilder {
    fun buildKey(accountId: String, startDate: LocalDate, endDate: LocalDate): String {
        return "ROP_${accountId}_${formatDate(startDate)}_to_${formatDate(endDate)}"
    }

    fun formatDate(date: LocalDate): String {
        return date.format(DATE_TIME_FORMAT_PATTERN)
    }

    companion object {
        private val DATE_TIME_FORMAT_PATTERN = DateTimeFormatter.ofPattern("ddMMyyyy")
    }
}
