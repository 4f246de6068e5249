/*
 * Holds two display strings, openRange and rdvRange, as an immutable value.
 */
package fr.lorveto.atmfinder.agency.displaymodel

data class ScheduleToDisplay(
    val openRange: String,
    val rdvRange: String
)
