/*
 * Groups a donut's sections with a title, a value and contextual text.
 */
package fr.lorveto.designsystem.components.donut

data class VerticalDonutData(
    val title: String,
    val value: String,
    val contextualInformation: String,
    val sections: List<DonutSection>,
)
