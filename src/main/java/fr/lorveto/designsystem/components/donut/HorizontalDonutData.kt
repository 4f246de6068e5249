/*
 * Pairs a title with the ordered sections of one donut chart.
 */
package fr.lorveto.designsystem.components.donut

data class HorizontalDonutData(
    val title: String,
    val sections: List<DonutSection>,
)
