/*
 * Builds a fixed set of ThreeTenBP DateTimeFormatter patterns, all in Locale.FRANCE, and offers
 * thin format and parse helpers over them. The class keeps no mutable state, and the formatters
 * are immutable, so one instance can be shared. Helpers that take a nullable argument return an
 * empty string for null. The non-null helpers pass straight to the library, which throws
 * DateTimeException when a pattern needs a field the value lacks, and DateTimeParseException when
 * parsed text does not match. Epoch conversion writes in UTC but reads in the device's default
 * zone.
 */
package fr.lorveto.shared.android.formatter

import fr.lorveto.shared.capitalize
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateFormatter {

    /**
     * Used for both formatting and parsing; when parsing, dd and MM need exactly two digits each,
     * so input such as 5/3/2024 is rejected.
     */
    val smallFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "dd/MM/yyyy",
        Locale.FRANCE
    )

    /**
     * The two-digit yy prints the year modulo 100, so 1999 and 2099 both print as 99.
     */
    val smallFormatterWithYearTwoDigit: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "dd/MM/yy",
        Locale.FRANCE
    )

    val formatterDashSeparatedDMY = DateTimeFormatter.ofPattern(
        "dd-MM-yyyy",
        Locale.FRANCE
    )

    /**
     * The h is a quoted literal, so 14:07 prints as 14h07 after the date and the word à.
     */
    val formatterDateWithHourMinute: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "dd/MM/yyyy à HH'h'mm",
        Locale.FRANCE
    )

    val formatterShortDateTimeWithSeconds: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "dd/MM/yy - HH:mm:ss",
        Locale.FRANCE
    )

    val formatterShortDateWithHour: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "dd/MM/yy à HH'h'mm",
        Locale.FRANCE
    )

    val formatterDateTimeWithSecondsDashed: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "dd-MM-yyyy HH:mm:ss",
        Locale.FRANCE
    )

    /**
     * LLLL is the standalone month text, whereas formatterReadableFullMonth uses the format form
     * MMMM; otherwise the two patterns are the same.
     */
    val formatterReadable: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "dd LLLL yyyy",
        Locale.FRANCE
    )

    val formatterReadableShortMonth: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "dd MMM yyyy",
        Locale.FRANCE
    )

    val formatterReadableFullMonth: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "dd MMMM yyyy",
        Locale.FRANCE
    )

    val formatterWeekdayDayMonth: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "EEEE dd MMMM",
        Locale.FRANCE
    )

    val formatterDayFullMonth: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "dd MMMM",
        Locale.FRANCE
    )

    val formatterCompleteWithYear: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "EEEE dd MMMM yyyy",
        Locale.FRANCE
    )

    /**
     * The seconds are the quoted literal 00, not a field, so 14:07:45 prints as 14:07:00.
     */
    val formatterShortHourWithSeconds: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "HH':'mm':'00",
        Locale.FRANCE
    )

    val formatterShortHourFrench: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "HH'h'mm",
        Locale.FRANCE
    )

    val formatterShortHourWithoutSeconds: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "HH':'mm",
        Locale.FRANCE
    )

    val formatterOnlyMonthFull: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "MMMM",
        Locale.FRANCE
    )

    val formatterOnlyMonthYear: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "MM/yyyy",
        Locale.FRANCE
    )

    val formatterOnlyDayMonth: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "dd/MM",
        Locale.FRANCE
    )

    val formatterOnlyWeekday: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "EEEE",
        Locale.FRANCE
    )

    val formatterFullYearMonth: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "MMMM yyyy",
        Locale.FRANCE
    )

    /**
     * The space comes before the quoted dash and none after it, so a time of 09:05 adds " -09:05"
     * after the date.
     */
    val formatterDateWithDashTime: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "dd/MM/yyyy '-'HH':'mm",
        Locale.FRANCE
    )

    val formatterDateWithHourMinuteSecond: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "dd/MM/yyyy HH:mm:ss",
        Locale.FRANCE
    )

    val formatterDashSeparatedYYYYMMDD: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "yyyy-MM-dd",
        Locale.FRANCE
    )

    /**
     * The "S" field is fraction-of-second, printed as six digits (microseconds), for example
     * 0.000123 s prints as 000123.
     */
    val formatterCompactTimestamp: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "yyyy-MM-dd-HH.mm.ss.SSSSSS",
        Locale.FRANCE
    )

    /**
     * SSS keeps the first three fraction digits, which are milliseconds; the pattern has no
     * offset, so the zone is not recorded.
     */
    val formatterYYYYMMDDTHHMMSSSS: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        Locale.FRANCE
    )

    /**
     * ZZZZZ prints the offset with a colon, such as +02:00, and prints Z for a zero offset.
     */
    val formatterYYYYMMDDTHHMMSSSZZZZZ: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
        Locale.FRANCE
    )

    /**
     * The single d is not padded, so day 5 prints as 5 rather than 05.
     */
    val formatterOnlyDayWithShortMonth: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "d MMM",
        Locale.FRANCE
    )

    val formatterOnlyMonthYearTwoDigit: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "MM/yy",
        Locale.FRANCE
    )

    fun formatDateWithDashTime(date: LocalDateTime?): String {
        return date?.format(formatterDateWithDashTime) ?: ""
    }

    /**
     * French weekday names come out in lowercase, so the flag decides whether the result goes
     * through the project's capitalize extension; null gives an empty string either way.
     */
    fun formatDayMonthNameCapitalized(
        localDate: LocalDate?, shouldUppercaseFirstLetter: Boolean = false
    ): String {
        return if (shouldUppercaseFirstLetter) {
            localDate?.format(formatterWeekdayDayMonth)?.capitalize() ?: ""
        } else {
            localDate?.format(formatterWeekdayDayMonth) ?: ""
        }
    }

    fun formatShortHourFrench(localDate: LocalDateTime?): String {
        return localDate?.format(formatterShortHourFrench) ?: ""
    }

    /**
     * Non-null only; unlike the nullable helpers it has no empty-string fallback.
     */
    fun formatShortHourWithSeconds(localDate: LocalDateTime): String {
        return localDate.format(formatterShortHourWithSeconds)
    }

    fun formatShortHourWithoutSeconds(localDate: LocalDateTime): String {
        return localDate.format(formatterShortHourWithoutSeconds)
    }

    fun formatShortDateYearTwoDigits(localDate: LocalDate): String {
        return localDate.format(smallFormatterWithYearTwoDigit)
    }

    /**
     * Prints the date in the value's own zone; the time and the zone are dropped.
     */
    fun formatSmallZoned(zonedDateTime: ZonedDateTime): String {
        return zonedDateTime.format(smallFormatter)
    }

    fun parseSmallDate(date: String): LocalDate {
        return LocalDate.parse(date, smallFormatter)
    }

    /**
     * The input must include seconds, as in dd/MM/yyyy HH:mm:ss; a string without them throws
     * DateTimeParseException.
     */
    fun parseDateTime(date: String): LocalDateTime {
        return LocalDateTime.parse(date, formatterDateWithHourMinuteSecond)
    }

    fun parseDashSeparatedDate(date: String): LocalDate {
        return LocalDate.parse(date, formatterDashSeparatedYYYYMMDD)
    }

    /**
     * The pattern requires the offset, but the result discards it and keeps the wall-clock time as
     * written, without converting it, so 10:00:00.000+02:00 yields 10:00.
     */
    fun parseIsoDateTimeWithZone(date: String): LocalDateTime {
        return LocalDateTime.parse(date, formatterYYYYMMDDTHHMMSSSZZZZZ)
    }

    fun formatSmallDate(localDate: LocalDate): String {
        return localDate.format(smallFormatter)
    }

    /**
     * Only the date part is printed; the hours and minutes are lost.
     */
    fun formatSmallDateTime(localDateTime: LocalDateTime): String {
        return localDateTime.format(smallFormatter)
    }

    fun formatCompleteWithYear(localDate: LocalDate): String {
        return localDate.format(formatterCompleteWithYear)
    }

    fun formatDashSeparatedDate(date: LocalDate): String {
        return date.format(formatterDashSeparatedYYYYMMDD)
    }

    fun formatDateWithHourMinuteNullable(localDateTime: LocalDateTime?): String {
        return localDateTime?.format(formatterDateWithHourMinute) ?: ""
    }

    fun formatDateTimeWithSeconds(date: LocalDateTime): String {
        return date.format(formatterDateWithHourMinuteSecond)
    }

    fun formatZonedDateWithHourMinute(zonedDateTime: ZonedDateTime?): String {
        return zonedDateTime?.format(formatterDateWithHourMinute) ?: ""
    }

    fun formatZonedShortDateTime(zonedDateTime: ZonedDateTime?): String {
        return zonedDateTime?.format(formatterShortDateTimeWithSeconds) ?: ""
    }

    fun formatShortDateWithHourNullable(localDateTime: LocalDateTime?): String {
        return localDateTime?.format(formatterShortDateWithHour) ?: ""
    }

    fun formatFullYearMonthText(localDate: LocalDate): String {
        return localDate.format(formatterFullYearMonth)
    }

    /**
     * Throws DateTimeException for an impossible date, such as month 13 or day 30 in February.
     */
    fun createLocalDate(year: Int, month: Int, day: Int): LocalDate {
        return LocalDate.of(year, month, day)
    }

    /**
     * Returns midnight UTC of the date, so the result is always a multiple of 86,400,000.
     */
    fun toEpochMillisUtc(localDate: LocalDate): Long {
        return localDate.atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli()
    }

    /**
     * Reads the instant in the device's default zone rather than in UTC. For example, midnight UTC
     * read at offset -05:00 is 19:00 on the previous day, so the earlier date is returned.
     */
    fun fromEpochMillis(epochMillis: Long): LocalDate {
        return Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()).toLocalDate()
    }

    fun formatOnlyDayMonth(localDate: LocalDate): String {
        return localDate.format(formatterOnlyDayMonth)
    }

    fun formatOnlyDayWithShortMonth(localDate: LocalDate): String {
        return localDate.format(formatterOnlyDayWithShortMonth)
    }

    fun formatOnlyMonthYear(localDate: LocalDate): String {
        return localDate.format(formatterOnlyMonthYear)
    }

    fun formatOnlyMonthFull(localDate: LocalDate): String {
        return localDate.format(formatterOnlyMonthFull)
    }

    fun formatOnlyMonthYearTwoDigit(localDate: LocalDate): String {
        return localDate.format(formatterOnlyMonthYearTwoDigit)
    }

    /**
     * Takes a date-time, but the pattern has no time fields, so the time is ignored.
     */
    fun formatReadable(localDate: LocalDateTime): String {
        return localDate.format(formatterReadable)
    }

    fun formatReadableNullable(localDate: LocalDate?): String {
        return localDate?.format(formatterReadable) ?: ""
    }

    fun formatReadableFullMonth(date: LocalDate): String {
        return date.format(formatterReadableFullMonth)
    }

    fun formatReadableShortMonth(date: LocalDate): String {
        return date.format(formatterReadableShortMonth)
    }

    /**
     * Prints the day and the full month name, without the year.
     */
    fun formatLongDate(localDate: LocalDate?): String {
        return localDate?.format(formatterDayFullMonth) ?: ""
    }

    fun formatWeekday(localDate: LocalDate?): String {
        return localDate?.format(formatterOnlyWeekday) ?: ""
    }
}
