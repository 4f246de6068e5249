/*
 * Pairs parsed start and end times; nothing here checks that the start comes first.
 */
package fr.lorveto.assistance.detail.domain

import org.threeten.bp.LocalTime

data class TimeRange(
    val hourStart: LocalTime,
    val hourEnd: LocalTime
)
