/*
 * Resolved values for drawing a card: background and border colours for the default, hovered,
 * pressed and disabled states, plus border width, paddings and corner radius as floats.
 */
package fr.lorveto.designsystem.components.cards

import androidx.compose.ui.graphics.Color

data class CardComponentData(
    val defaultBackgroundColor: Color,
    val defaultBorderColor: Color,
    val hoveredBackgroundColor: Color,
    val hoveredBorderColor: Color,
    val pressedBackgroundColor: Color,
    val pressedBorderColor: Color,
    val disabledBackgroundColor: Color,
    val disabledBorderColor: Color,
    val borderWidth: Float,
    val verticalPadding: Float,
    val horizontalPadding: Float,
    val borderRadius: Float,
)
