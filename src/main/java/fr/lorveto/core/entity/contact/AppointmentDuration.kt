/*
 * Immutable value pairing a duration code with its integer duration.
 */
package fr.lorveto.core.entity.contact

data class AppointmentDuration(
    val code: String,
    val duration: Int
)
