/*
 * Holds the id, advisor and start time of an appointment to cancel.
 */
package fr.lorveto.core.entity.contact

data class AppointmentToCancel(
    val id: String,
    val advisorUid: String,
    val startDateTime: org.threeten.bp.LocalDateTime
)
