/*
 * Immutable pair of start and end time strings, compared by value.
 */
package fr.lorveto.atmfinder.agency.displaymodel

data class TimeRangeDisplayModel(val startTime: String, val endTime: String)
