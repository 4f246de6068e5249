/*
 * Groups the title, caption, callout and icon colors of one card item with the card-level
 * resources they accompany.
 */
package fr.lorveto.designsystem.components.selectable

import androidx.compose.ui.graphics.Color

data class SelectableCardItemResources(
    val cardResources: SelectableCardResources,
    val titleColor: Color,
    val captionColor: Color,
    val calloutColor: Color,
    val iconColor: Color
)
