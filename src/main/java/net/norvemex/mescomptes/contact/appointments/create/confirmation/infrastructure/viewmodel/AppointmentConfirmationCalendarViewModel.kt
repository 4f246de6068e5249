/*
 * Immutable values for a calendar entry of a confirmed appointment: start and end times as Long
 * values, plus location, title and subject text.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.viewmodel

data class AppointmentConfirmationCalendarViewModel(val startTime: Long,
                                                    val endTime: Long,
                                                    val location: String,
                                                    val title: String,
                                                    val subject: String)
