/*
 * Declares border widths by role as read-only properties, mixing unitless Float members with Dp
 * members.
 */
package fr.lorveto.designsystem.foundation.tokens.dimensions

import androidx.compose.ui.unit.Dp

/**
 * Border widths by component role (GYTheme.borderWidthAlias).
 */
interface SizeTokens {
    val badgeHighlightedBorderWidth: Float
    val badgeIndeterminateBorderWidth: Float
    val badgeSubduedBorderWidth: Float
    val borderWidthDefault: Float
    val borderWidthFocus: Float
    val cardAlternativeBorderWidth: Float
    val cardBorderWidth: Float
    val dividerWidth: Dp
    val headerContainerBorderWidth: Dp
    /**
     * These names and types match DimensionTokens exactly. A class implementing both interfaces
     * satisfies each pair with one override and cannot give the radius and the width different
     * values.
     */
    val illustrativeItemCardOff: Dp
    val illustrativeItemCardOn: Dp
    val illustrativeItemIconAlternative: Dp
    val illustrativeItemIconDefault: Dp
    val pillBorder: Dp
    val secondaryButton: Float
    val snackbarBorderWidth: Float
    val tertiaryButton: Float
}
