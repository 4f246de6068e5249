/*
 * Default phone, prefix and appointment duration, plus a mutable reminder type that starts at 0.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary.domain

data class AppointmentSummaryData(
    val defaultPhone: String,
    val defaultPrefix: String,
    val appointmentDuration: Int,
    var selectedReminderType: Int = 0
)
