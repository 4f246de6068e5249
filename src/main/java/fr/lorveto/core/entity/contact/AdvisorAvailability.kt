package fr.lorveto.core.entity.contact

import org.threeten.bp.LocalDate

/**
 * The available time slots of the advisors for a date, in the morning and in the afternoon.
 *
 * @property date the date
 * @property myAdvisorsNb the number of my advisors
 * @property otherAdvisorsNb the number of other advisors
 * @property areAnyOfMyAdvisorsAvailable true if any of my advisors are available
 * @property areAnyOtherAdvisorsAvailable true if any of the other advisors are available
 * @property myAdvisorsAvailabilitiesMorning the slots of my advisors in the morning
 * @property myAdvisorsAvailabilitiesAfternoon the slots of my advisors in the afternoon
 * @property otherAdvisorsAvailabilitiesMorning the slots of other advisors in the morning
 * @property otherAdvisorsAvailabilitiesAfternoon the slots of other advisors in the afternoon
 */
data class AdvisorAvailability(
    val myAdvisorsNb: Int,
    val otherAdvisorsNb: Int,
    val date: LocalDate,
    val areAnyOfMyAdvisorsAvailable: Boolean,
    val areAnyOtherAdvisorsAvailable: Boolean,
    val myAdvisorsAvailabilitiesMorning: List<AdvisorSlot>?,
    val myAdvisorsAvailabilitiesAfternoon: List<AdvisorSlot>?,
    val otherAdvisorsAvailabilitiesMorning: List<AdvisorSlot>?,
    val otherAdvisorsAvailabilitiesAfternoon: List<AdvisorSlot>?
)
