package fr.lorveto.atmfinder.agency.domain

import org.threeten.bp.h

/**
 * The start and end times keep whatever type h refers to.
 */
data class TimeRange(
    val startTime: h,
    val endTime: h
)
