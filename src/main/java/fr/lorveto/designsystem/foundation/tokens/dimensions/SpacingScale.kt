/*
 * Holds a spacing ramp of unitless Floats plus role-named values that all equal 8, stored either
 * as Float or Dp. It implements no interface, so callers read its members directly from an
 * instance, and each instance keeps its own defaultSpacing.
 */
package fr.lorveto.designsystem.foundation.tokens.dimensions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SpacingScale {
    /**
     * The ramp rises in steps of 4 from 4 to 16, then jumps to 24.
     */
    val extraSmallSpacing = 4f
    val smallSpacing = 8f
    val mediumSpacing = 12f
    val largeSpacing = 16f
    val extraLargeSpacing = 24f
    // Left at zero until assigned by the caller.
    var defaultSpacing = 0f
    val halfSpacing = 0.5f
    /**
     * Every member from here on equals 8. Only the declared type decides whether a unit is already
     * attached.
     */
    val button: Dp = 8.dp
    val card: Float = 8.0f
    val headerPrimaryActionIconStateLayerRadius: Dp = 8.dp
    val headerPrimaryAlternativeContainerBottomRadius: Dp = 8.dp
    val headerPrimaryAlternativeContainerTopRadius: Dp = 8.dp
    val headerPrimaryAlternativeSubContainerBottomRadius: Dp = 8.dp
    val headerPrimaryContainerBottomRadius: Dp = 8.dp
    val headerPrimaryContainerTopRadius: Dp = 8.dp
    val headerPrimarySubContainerBottomRadius: Dp = 8.dp
    val indicator: Dp = 8.dp
    val linearGaugeContainer: Float = 8.0f
    val linearGaugeTrack: Float = 8.0f
    val linearGaugeValueIndicator: Float = 8.0f
    val medium: Float = 8.0f
    val searchBarContainer: Float = 8.0f
    val searchBarContent: Float = 8.0f
    val small: Dp = 8.dp
    val textButton: Dp = 8.dp
}
