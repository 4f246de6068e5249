/*
 * Carries one appointment's start and end times, location, title and subject as immutable values.
 */
package net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel

data class AppointmentCalendarViewModel(
    val startTime: Long,
    val endTime: Long,
    val location: String,
    val title: String,
    val subject: String
)
