/*
 * Display data for one agency, including its dropdown texts and appointment types.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel

data class AgencyViewModel(val code: String?, val name: String, val dropdownTitle: String, val dropdownSubTitle: String, val isDefault: Boolean, val availableType: List<AppointmentTypeViewModel>)
