package fr.lorveto.designsystem.components.charts

/**
 * Data holder for [MCCharts] containing pie slices and summary values.
 */
data class ChartDisplayUI(
    val slices: List<ChartDisplayValueUI>,
    val total: String,
    val since: String,
    val diffSinceLastMonth: String,
)
