/*
 * Declares the radius contract that DefaultDimensionTokens fills. Members mix Float and Dp, so
 * each member's type decides whether a caller still has to apply a unit.
 */
package fr.lorveto.designsystem.foundation.tokens.dimensions

import androidx.compose.ui.unit.Dp

/**
 * Corner radii by component role (GYTheme.borderRadiusAlias).
 */
interface DimensionTokens {
    val badgeHighlightedRadius: Float
    val badgeIndeterminateRadius: Float
    val badgeSubduedRadius: Float
    val base06: Float
    val button: Dp
    val cardRadiusLarge: Float
    val cardRadiusMedium: Float
    val cardRadiusSmall: Float
    val dividerRadius: Float
    val headerContainerBottomRadius: Dp
    val headerContainerTopRadius: Dp
    val headerIconStateLayerRadius: Dp
    val headerSubContainerRadius: Dp
    /**
     * These four names also appear in SizeTokens with the same Dp type, so one class implementing
     * both interfaces would serve each as both a radius and a border width.
     */
    val illustrativeItemCardOff: Dp
    val illustrativeItemCardOn: Dp
    val illustrativeItemIconAlternative: Dp
    val illustrativeItemIconDefault: Dp
    val pill: Dp
    val radius2xl: Dp
    val scale6: Dp
    val snackbarCornerRadius: Float
}
