/*
 * Immutable available appointment slot that pairs a display string and a LocalDateTime with the
 * advisors offered for it.
 */
package net.norvemex.mescomptes.contact.viewmodel

data class AppointmentAvailabilityViewModel(
    val readableTime: String,
    val time: org.threeten.bp.LocalDateTime,
    val advisors: List<AppointmentAvailabilityAdvisorViewModel>
)
