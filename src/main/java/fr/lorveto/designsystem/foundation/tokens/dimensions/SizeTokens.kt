package fr.lorveto.designsystem.foundation.tokens.dimensions

import androidx.compose.ui.unit.Dp

/**
 * Border widths by component role (GYTheme.borderWidthAlias).
 */
interface SizeTokens {
    val badgeHighlightedBorderWidth: Dp
    val badgeIndeterminateBorderWidth: Dp
    val badgeSubduedBorderWidth: Dp
    val borderWidthDefault: Float
    val borderWidthFocus: Float
    val cardAlternativeBorderWidth: Dp
    val cardBorderWidth: Dp
    val dividerWidth: Dp
    val headerContainerBorderWidth: Dp
    val illustrativeItemCardOff: Dp
    val illustrativeItemCardOn: Dp
    val illustrativeItemIconAlternative: Dp
    val illustrativeItemIconDefault: Dp
    val pillBorder: Dp
    val secondaryButton: Float
    val snackbarBorderWidth: Float
    val tertiaryButton: Float
}
