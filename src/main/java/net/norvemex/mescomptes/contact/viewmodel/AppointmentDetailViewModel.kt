/*
 * Immutable preformatted strings for an appointment's start time, location, advisor and type.
 */
package net.norvemex.mescomptes.contact.viewmodel

data class AppointmentDetailViewModel(
    val startTimeFormatted: String,
    val location: String,
    val advisorName: String,
    val type: String
)
