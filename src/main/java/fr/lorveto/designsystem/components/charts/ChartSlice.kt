package fr.lorveto.designsystem.components.charts

/**
 * A slice of the pie charts: the same label, percentage, value and colour as [ChartDisplayValueUI].
 */
typealias ChartSlice = ChartDisplayValueUI
