/*
 * Display data for one advisor: its uid, name, dropdown title and default flag.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel

data class AppointmentAdvisorViewModel(val uid: String, val name: String, val dropdownTitle: String, val isDefault: Boolean)
