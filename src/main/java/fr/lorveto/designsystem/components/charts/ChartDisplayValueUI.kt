package fr.lorveto.designsystem.components.charts

import androidx.compose.ui.graphics.Color

/**
 * A single segment rendered inside the doughnut chart.
 * @param label Name of the slice.
 * @param percentage Relative size of the slice.
 * @param value Value displayed next to the slice label.
 * @param color Color of the slice.
 */
data class ChartDisplayValueUI(
    val label: String,
    val percentage: Float,
    val value: String,
    val color: Color,
)
