/*
 * Immutable appointment type option with a name, a numeric id and code, type and duration codes,
 * and a combined name-and-duration label.
 */
package net.norvemex.mescomptes.contact.viewmodel

data class AppointmentCreateTypeViewModel(
    val name: String,
    val id: Int,
    val code: Int,
    val typeCode: String,
    val durationCode: String,
    val lib: String,
    val nameAndDuration: String
)
