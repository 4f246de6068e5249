/*
 * Pairs the confirmation description text with its calendar entry values.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.viewmodel

data class AppointmentConfirmationViewModel(val description: String, val calendarViewModel: AppointmentConfirmationCalendarViewModel)
