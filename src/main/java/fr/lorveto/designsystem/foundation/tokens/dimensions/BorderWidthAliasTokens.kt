/*
 * Implements SizeTokens with fixed border widths. The Float entries are dp as plain numbers, and
 * the Dp entries already carry the unit. Every width is 1 dp except borderWidthFocus, which is 2
 * dp.
 */
package fr.lorveto.designsystem.foundation.tokens.dimensions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Border widths by role: one line, two where a state (focus, selection) is marked.
 */
class BorderWidthAliasTokens : SizeTokens {
    /**
     * Float widths like this one need .dp where they are used. Entries typed Dp can be passed as
     * they are.
     */
    override val badgeHighlightedBorderWidth: Float = 1.0f
    override val badgeIndeterminateBorderWidth: Float = 1.0f
    override val badgeSubduedBorderWidth: Float = 1.0f
    override val borderWidthDefault: Float = 1.0f
    /**
     * This is the only 2 dp width, so a focused border is drawn twice as thick as the default one.
     */
    override val borderWidthFocus: Float = 2.0f
    override val cardAlternativeBorderWidth: Float = 1.0f
    override val cardBorderWidth: Float = 1.0f
    /**
     * From here the type switches to Dp for divider, header, illustrative item and pill widths.
     */
    override val dividerWidth: Dp = 1.dp
    override val headerContainerBorderWidth: Dp = 1.dp
    override val illustrativeItemCardOff: Dp = 1.dp
    override val illustrativeItemCardOn: Dp = 1.dp
    override val illustrativeItemIconAlternative: Dp = 1.dp
    override val illustrativeItemIconDefault: Dp = 1.dp
    override val pillBorder: Dp = 1.dp
    override val secondaryButton: Float = 1.0f
    override val snackbarBorderWidth: Float = 1.0f
    override val tertiaryButton: Float = 1.0f
}
