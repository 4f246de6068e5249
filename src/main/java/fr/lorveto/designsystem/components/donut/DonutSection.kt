/*
 * Models the segments of a donut: coloured Label slices that carry text, and Separator gaps. Both
 * give their sweep in degrees.
 */
package fr.lorveto.designsystem.components.donut

import androidx.compose.ui.graphics.Color

sealed interface DonutSection {
    data class Label(
        val color: Color,
        val label: String,
        val value: String,
        val degrees: Float,
    ) : DonutSection

    data class Separator(
        val degrees: Float,
    ) : DonutSection
}
