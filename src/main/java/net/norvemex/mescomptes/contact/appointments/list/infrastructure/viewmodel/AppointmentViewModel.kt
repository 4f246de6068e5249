/*
 * Groups the display strings for one appointment, including plain and accessibility forms of its
 * start time, with its calendar data attached.
 */
package net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel

data class AppointmentViewModel(
    val identifier: String,
    val startTimeFormatted: String,
    val location: String,
    val advisorAndMeans: String,
    val advisorName: String,
    val type: String,
    val calendarViewModel: AppointmentCalendarViewModel,
    val startTimeFormattedAccessibility: String
)
