package fr.lorveto.designsystem.components.charts

import androidx.compose.runtime.Composable

/**
 * Chart data as the screens give it: the slices, the total, the opening date and this month's savings.
 */
data class ChartData(
    val slices: List<ChartSlice>,
    val totalAmount: String,
    val openingDate: String,
    val monthlySavings: String,
)

/**
 * Entry point of the screens to the charts of the design system.
 */
object AllCharts {

    /**
     * The large doughnut chart of [chartData], with its legend.
     */
    @Composable
    fun AllChartsComposable(chartData: ChartData) {
        MCCharts.Large(
            ChartDisplayUI(
                slices = chartData.slices,
                total = chartData.totalAmount,
                since = chartData.openingDate,
                diffSinceLastMonth = chartData.monthlySavings,
            )
        )
    }
}
