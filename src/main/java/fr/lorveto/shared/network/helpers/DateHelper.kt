package fr.lorveto.shared.network.helpers

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import java.util.Date

/**
 * Converts between the java.util.Date values that the network models hold and the threetenbp
 * dates of the entities, in the device's time zone, and writes/reads the "dd-MM-yyyy" form of the
 * bank's services.
 */
object DateHelper {

    private val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    @JvmStatic
    fun toLocalDate(date: Date): LocalDate = toDateTime(date).toLocalDate()

    @JvmStatic
    fun fromDate(date: Date): LocalDate = toLocalDate(date)

    @JvmStatic
    fun convertDate(date: Date): LocalDate = toLocalDate(date)

    @JvmStatic
    fun toDateTime(date: Date): LocalDateTime =
        LocalDateTime.ofInstant(DateTimeUtils.toInstant(date), ZoneId.systemDefault())

    @JvmStatic
    fun toDate(date: LocalDate): Date = toDate(date.atStartOfDay())

    @JvmStatic
    fun toDate(dateTime: LocalDateTime): Date =
        DateTimeUtils.toDate(dateTime.atZone(ZoneId.systemDefault()).toInstant())

    @JvmStatic
    fun format(date: LocalDate): String = date.format(DATE_FORMATTER)

    @JvmStatic
    fun formatDate(date: LocalDate): String = format(date)

    @JvmStatic
    fun parseDate(date: String): LocalDate = LocalDate.parse(date, DATE_FORMATTER)

    @JvmStatic
    fun parseDate(date: Date): LocalDate = toLocalDate(date)
}
