/*
 * Holds an appointment type's numeric id and display name.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel

data class AppointmentTypeViewModel(val id: Int, val name: String)
