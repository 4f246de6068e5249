package fr.lorveto.shared.network.helpers

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import java.util.Date

/**
 * Reads the dates that the bank's services send as text: "dd/MM/yyyy", "dd-MM-yyyy" or ISO
 * "yyyy-MM-dd" for days, "yyyy-MM-dd HH:mm:ss" or ISO for date-times. A missing or unreadable text
 * gives null.
 */
class LocalDateConverter {

    private val dateFormatters = listOf(
        DateTimeFormatter.ofPattern("dd/MM/yyyy"),
        DateTimeFormatter.ofPattern("dd-MM-yyyy"),
        DateTimeFormatter.ISO_LOCAL_DATE
    )

    private val dateTimeFormatters = listOf(
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
        DateTimeFormatter.ISO_LOCAL_DATE_TIME
    )

    /** Writes the date in the first form that parse reads, dd/MM/yyyy. */
    fun format(date: LocalDate): String = dateFormatters.first().format(date)

    fun parse(date: String?): LocalDate? =
        date?.let { text -> dateFormatters.firstNotNullOfOrNull { tryParse { LocalDate.parse(text, it) } } }

    /** The back end's compact form, ddMMyyyy (as the ROP request body writes dates). */
    fun parseAlternativeFormat(date: String?): LocalDate? =
        date?.let { text -> tryParse { LocalDate.parse(text, DateTimeFormatter.ofPattern("ddMMyyyy")) } }

    fun parseDateTime(dateTime: String?): LocalDateTime? =
        dateTime?.let { text -> dateTimeFormatters.firstNotNullOfOrNull { tryParse { LocalDateTime.parse(text, it) } } }

    fun toLocalDate(date: Date): LocalDate = DateHelper.toLocalDate(date)

    fun toLocalDate(date: String): LocalDate? = parse(date)

    private inline fun <T> tryParse(block: () -> T): T? =
        try {
            block()
        } catch (e: DateTimeParseException) {
            null
        }
}
