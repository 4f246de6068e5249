/*
 * Sizing and styling for an illustrative item, as a closed set of two shapes: a bare item that
 * carries only its size, or an item inside a bordered container that adds border, opacity and
 * container size.
 */
package fr.lorveto.designsystem.components.illustrativeitem

import androidx.compose.ui.graphics.Color

sealed interface IllustrativeItemResources {
    data class IllustrativeItemNoContainerResources(
        val itemHeight: Int,
        val itemWidth: Int,
    ) : IllustrativeItemResources

    data class IllustrativeItemWithContainerResources(
        val borderRadius: Float,
        val borderWidth: Float,
        val borderColor: Color,
        /**
         * optional, default = 1f
         */
        val opacity: Float = 1f,
        val itemHeight: Int,
        val itemWidth: Int,
        val containerHeight: Int,
        val containerWidth: Int,
    ) : IllustrativeItemResources
}
