package fr.lorveto.designsystem.components.selectable

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Colours and border width that set the card's selected or unselected look.
 */
data class SelectableCardResources(
    val backgroundColor: Color,
    val borderColor: Color,
    val borderWidth: Dp,
)
