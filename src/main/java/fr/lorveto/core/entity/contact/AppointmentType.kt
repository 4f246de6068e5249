/*
 * Immutable record of one appointment type, with its numeric codes and display names.
 */
package fr.lorveto.core.entity.contact

data class AppointmentType(
    val id: Int,
    val code: Int,
    val name: String,
    val typeCode: String,
    val durationCode: String,
    val lib: String,
    val durationName: String
)
