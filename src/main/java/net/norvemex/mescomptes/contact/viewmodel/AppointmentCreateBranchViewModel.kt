/*
 * Immutable branch option for creating an appointment, with its code, name, address, default flag
 * and the appointment types it offers; the last three fields are nullable.
 */
package net.norvemex.mescomptes.contact.viewmodel

data class AppointmentCreateBranchViewModel(
    val code: String,
    val name: String,
    val address: String,
    val isDefault: Boolean,
    val typeViewModelsList: List<AppointmentCreateTypeViewModel>,
    val fondCommerce: String?,
    val typeFondCom: String?,
    val idsConseiller: String?
)
