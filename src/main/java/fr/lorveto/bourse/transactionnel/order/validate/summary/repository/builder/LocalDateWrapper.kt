/*
 * Converts the current time and calendar dates to epoch values in the JVM default time zone, using
 * the ThreeTen backport.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class LocalDateWrapper {
    fun currentEpochSecond() =
        LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond()

    /**
     * Takes midnight at the start of the date, in seconds, times 1000.
     */
    fun toEpochMillis(date: LocalDate) =
        (((date.atStartOfDay()).atZone(ZoneId.systemDefault()).toEpochSecond()) * 1000L)
}
