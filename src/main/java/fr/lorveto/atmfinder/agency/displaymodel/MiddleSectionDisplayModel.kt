/*
 * Immutable value holding the data for one middle bar: start and end labels, Int drawable and
 * color values, width and start ratios, and two day-match flags.
 */
package fr.lorveto.atmfinder.agency.displaymodel

data class MiddleSectionDisplayModel(
    val start: String,
    val end: String,
    val barDrawable: Int,
    val barColor: Int,
    val textColor: Int,
    val middleBarWidthRatio: Double,
    val middleBarStartPositionRatio: Double,
    val isStartSameAsDay: Boolean,
    val isEndSameAsDay: Boolean,
)
