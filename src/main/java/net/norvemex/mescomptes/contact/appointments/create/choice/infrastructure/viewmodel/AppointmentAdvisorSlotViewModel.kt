/*
 * One day of free slots: its display label, date and hour strings.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel

import org.threeten.bp.LocalDate

data class AppointmentAdvisorSlotViewModel(val formattedDate: String, val date: LocalDate, val hours: List<String>)
