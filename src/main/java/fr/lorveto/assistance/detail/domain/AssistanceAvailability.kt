/*
 * Holds one weekly opening slot, with its hours kept as raw strings.
 */
package fr.lorveto.assistance.detail.domain

data class AssistanceAvailability(
    val day: Weekday,
    val hourStart: String,
    val hourEnd: String
)
