/*
 * Pairs a start and an end local time from ThreeTenBP.
 */
package fr.lorveto.atmfinder.agency.domain

import org.threeten.bp.LocalTime

data class TimeRange(
    val startTime: LocalTime,
    val endTime: LocalTime
)
