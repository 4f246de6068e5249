/*
 * Summary cell data: two strings, an Int gauge value and a flag for the gauge's visibility.
 */
package net.norvemex.mescomptes.recommendations.viewmodel

data class ResumeCellRecommendationViewModel(
    val title: String,
    val value: String,
    val valueGauge: Int,
    val isVisibleGauge: Boolean
)
