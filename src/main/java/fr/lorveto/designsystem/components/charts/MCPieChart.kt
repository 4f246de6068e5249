package fr.lorveto.designsystem.components.charts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Drawing settings of [MCPieChart]: the ring thickness (10 to 100) and the opening animation length.
 */
data class PieChartConfig(
    val sliceThickness: Float = 25f,
    val animDuration: Int = 800,
)

/**
 * Doughnut chart of [slices], drawn with the settings of [config].
 */
@Composable
fun MCPieChart(
    modifier: Modifier = Modifier,
    config: PieChartConfig = PieChartConfig(),
    slices: List<ChartSlice>,
) {
    MCChartPieDrawing(
        modifier = modifier,
        pieSlicePainter = PieSlicePainter(config.sliceThickness),
        slices = slices,
        animDuration = config.animDuration,
    )
}

/**
 * Legend row of one slice; the long form also shows the slice value at the row end.
 */
@Composable
fun MCChartRow(
    slice: ChartSlice,
    isLong: Boolean = false,
) {
    Legend(slice = slice, showValue = isLong)
}
