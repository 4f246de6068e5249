package fr.lorveto.designsystem.components.donut

/**
 * Adds a value and contextual text as plain strings next to the sections.
 */
data class Vertical(
    val title: String,
    val value: String,
    val contextualInformation: String,
    val sections: List<DonutSection>,
)
