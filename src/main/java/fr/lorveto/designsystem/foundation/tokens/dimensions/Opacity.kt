/*
 * Holds alpha values between 0 and 1 as Floats, where 1.0 leaves a colour fully opaque.
 */
package fr.lorveto.designsystem.foundation.tokens.dimensions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The opacity scale (GYTheme.opacity).
 */
class Opacity {
    val backgroundAlpha: Float = 1.0f
    val contentAlpha: Float = 1.0f
    /**
     * The state layers are faint: a hovered header action gets 0.08 and a pressed one gets the
     * stronger 0.12.
     */
    val headerPrimaryActionIconStateLayerHovered: Float = 0.08f
    val headerPrimaryActionIconStateLayerPressed: Float = 0.12f
    val headerPrimaryAlternativeActionIconStateLayerHovered: Float = 0.08f
    val headerPrimaryAlternativeActionIconStateLayerPressed: Float = 0.12f
    val selected: Float = 1.0f
}
