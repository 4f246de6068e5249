/*
 * Pairs a phone prefix's display title with its code for the summary screen.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.viewmodel

data class AppointmentPrefixViewModel(
    val title: String,
    val code: String
)
