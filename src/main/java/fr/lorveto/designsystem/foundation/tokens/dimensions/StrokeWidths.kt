/*
 * Keeps fixed stroke widths: unitless Floats of 1 and 2, plus two header widths of 1 already in
 * Dp.
 */
package fr.lorveto.designsystem.foundation.tokens.dimensions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class StrokeWidths {
    val thin = 1f
    val thick = 2f
    val headerPrimaryAlternativeContainerWidth: Dp = 1.dp
    val headerPrimaryContainerWidth: Dp = 1.dp
}
