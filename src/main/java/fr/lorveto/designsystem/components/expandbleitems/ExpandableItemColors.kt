/*
 * Groups the four colors an expandable item uses for one interaction state.
 */
package fr.lorveto.designsystem.components.expandbleitems

import androidx.compose.ui.graphics.Color

data class ExpandableItemColors(
    val titleColors: Color,
    val arrowColor: Color,
    val containerBackgroundColor: Color,
    val borderColor: Color,
)
