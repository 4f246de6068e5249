/*
 * Decides from the Paris wall clock whether an assistance channel is open right now, and turns a
 * channel's declared weekly hours into parsed time ranges. resolveChannelStatus looks up today's
 * range through findAvailability, which relies on the parsing helper. Subclasses supply
 * buildContact and can reuse both helpers to work out the next opening time.
 */
package fr.lorveto.assistance.detail.interactor

import fr.lorveto.assistance.detail.domain.AssistanceAvailability
import fr.lorveto.assistance.detail.domain.AssistanceChannel
import fr.lorveto.assistance.detail.domain.AssistanceContact
import fr.lorveto.assistance.detail.domain.AssistanceContactEntity
import fr.lorveto.assistance.detail.domain.AssistanceStatus
import fr.lorveto.assistance.detail.domain.TimeRange
import fr.lorveto.assistance.domain.AssistanceSelfcare
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.LocalDateTime

abstract class ContactBuilder {
    /**
     * Checks run in order and the first match wins, so a holiday outranks Sunday and Sunday
     * outranks any declared hours. Example: Tuesday 19:30 with hours 09:00–19:00 passes the first
     * three checks, is not before 09:00, and is after 19:00 on a non-Saturday, so it yields
     * Unavailable; Saturday 13:00 with 09:00–12:00 yields Exceptional.
     */
    internal fun resolveChannelStatus(channel: AssistanceChannel): AssistanceStatus {
        val parisZone: ZoneId = ZoneId.of("Europe/Paris")
        // The clock is read in the Paris zone whatever the device zone is, so every hour
        // comparison below uses Paris local time.
        val now: LocalDateTime = LocalDateTime.now(parisZone)
        val openedDay: TimeRange? = findAvailability(now.dayOfWeek, channel.availabilities)

        return when {
            channel.holidays.contains(now.toLocalDate()) -> AssistanceStatus.Unknown
            (now.dayOfWeek == DayOfWeek.SUNDAY) -> AssistanceStatus.Exceptional
            (openedDay?.hourEnd == null && now.dayOfWeek == DayOfWeek.SATURDAY) -> AssistanceStatus.Exceptional
            (openedDay?.hourStart?.let(now.toLocalTime()::isBefore) ?: false) -> AssistanceStatus.Closed
            openedDay?.hourEnd?.let {
                (now.dayOfWeek != DayOfWeek.SATURDAY) && now.toLocalTime().isAfter(it)
            } ?: false -> AssistanceStatus.Unavailable
            // Runs only when the day has hours: Saturday after its closing hour.
            openedDay?.hourEnd?.let {
                ((now.dayOfWeek == DayOfWeek.SATURDAY) && now.toLocalTime().isAfter(it))
            } ?: false -> AssistanceStatus.Exceptional
            else -> AssistanceStatus.Open()
        }
    }

    // Opening hours of the given weekday, if the channel declares any for it
    fun findAvailability(weekday: DayOfWeek, availabilities: List<AssistanceAvailability>?): TimeRange? =
            availabilities?.firstOrNull { it.day.index == weekday.value }?.asTimeRange()

    /**
     * Parses both ends as ISO local times such as "09:00"; a malformed string throws
     * DateTimeParseException instead of giving null.
     */
    private fun AssistanceAvailability.asTimeRange() =
            TimeRange(
                    hourStart = LocalTime.parse(this.hourStart, DateTimeFormatter.ISO_LOCAL_TIME),
                    hourEnd = LocalTime.parse(this.hourEnd, DateTimeFormatter.ISO_LOCAL_TIME)
            )


    /**
     * Each subclass assembles the displayed contact for one sub-category from the loaded contact
     * and that sub-category's selfcare settings.
     */
    abstract fun buildContact(subCategoryId: Int, contact: AssistanceContact, selfcare: AssistanceSelfcare): AssistanceContactEntity

    companion object {

    }
}
