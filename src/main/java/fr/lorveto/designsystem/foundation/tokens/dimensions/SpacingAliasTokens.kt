/*
 * Implements ComponentTokens with fixed spacings. Dp values and Float dp numbers are mixed, and
 * callers convert the Floats with .dp. Many roles share a value, yet each role is its own entry,
 * so changing one entry leaves the others with the same number as they were.
 */
package fr.lorveto.designsystem.foundation.tokens.dimensions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Paddings and gaps by role, on a 4 dp grid.
 */
class SpacingAliasTokens : ComponentTokens {
    /**
     * Every account slot padding except None is 16 dp, so the Small, Medium, Large and Other sizes
     * currently produce the same gap. None is 0 dp.
     */
    override val accountSlotContainerPaddingLarge: Dp = 16.dp
    override val accountSlotContainerPaddingMedium: Dp = 16.dp
    override val accountSlotContainerPaddingNone: Dp = 0.dp
    override val accountSlotContainerPaddingOther: Dp = 16.dp
    override val accountSlotContainerPaddingSmall: Dp = 16.dp
    /**
     * The badge paddings are Float numbers: 16 horizontal and 12 vertical, for both the
     * highlighted and the subdued badge.
     */
    override val badgeHighlightedPaddingHorizontal: Float = 16.0f
    override val badgeHighlightedPaddingVertical: Float = 12.0f
    override val badgeSubduedPaddingHorizontal: Float = 16.0f
    override val badgeSubduedPaddingVertical: Float = 12.0f
    override val base06: Float = 24.0f
    override val base09: Float = 36.0f
    override val bodyGap: Float = 8.0f
    override val bodyTopPadding: Float = 12.0f
    override val calloutGap: Dp = 8.dp
    override val captionGap: Dp = 8.dp
    override val cardPaddingHorizontal: Dp = 16.dp
    override val cardPaddingVertical: Dp = 16.dp
    override val cardTopSpacing: Float = 8.0f
    override val getBodyRowSpacing: Float = 8.0f
    /**
     * The getHorizontal and getVertical values equal their numeric suffix times 4. For example,
     * getHorizontal12 is 12 × 4 = 48, and getVertical10 is 10 × 4 = 40.
     */
    override val getHorizontal12: Float = 48.0f
    override val getHorizontal4: Float = 16.0f
    override val getHorizontal8: Float = 32.0f
    override val getSlotHorizontalPadding: Float = 16.0f
    override val getSlotVerticalPadding: Float = 12.0f
    override val getVertical10: Float = 40.0f
    override val getVertical4: Float = 16.0f
    override val getVertical8: Float = 32.0f
    override val headerActionIconSpacing: Dp = 8.dp
    override val headerActionTextSpacing: Dp = 8.dp
    override val headerContainerBottomPadding: Dp = 16.dp
    override val headerContainerEndPadding: Dp = 16.dp
    override val headerContainerStartPadding: Dp = 16.dp
    override val headerContainerTopPadding: Dp = 16.dp
    override val headerGap: Float = 8.0f
    override val headerSubContainerBottomPadding: Dp = 16.dp
    override val headerSubContainerEndPadding: Dp = 16.dp
    override val headerSubContainerSpacing: Dp = 8.dp
    override val headerSubContainerStartPadding: Dp = 16.dp
    override val headerTitleBottomPadding: Dp = 12.dp
    override val headerTitleSubContainerSpacing: Dp = 8.dp
    override val horizontalGap: Float = 8.0f
    override val iconButtonGap: Dp = 8.dp
    override val iconGap: Dp = 8.dp
    override val iconSpacing: Float = 8.0f
    override val itemHorizontalPadding: Float = 16.0f
    override val itemPaddingVertical: Float = 12.0f
    override val itemRowGap: Float = 8.0f
    override val itemVerticalPadding: Float = 12.0f
    override val medium: Float = 8.0f
    /**
     * Every padding size from Small to ExtraLarge is 12, and paddingNone is 0. These names
     * therefore do not change the space yet.
     */
    override val paddingExtraLarge: Float = 12.0f
    override val paddingLarge: Float = 12.0f
    override val paddingMedium: Float = 12.0f
    override val paddingNone: Float = 0.0f
    override val paddingSmall: Float = 12.0f
    override val paddingVertical: Float = 12.0f
    override val pillIconSpacing: Dp = 8.dp
    override val pillPaddingHorizontal: Dp = 16.dp
    override val pillPaddingVertical: Dp = 12.dp
    /**
     * s0 to s4 climb in 4-step increments, so sN is N × 4. For example, s3 is 12.
     */
    override val s0: Float = 0.0f
    override val s1: Float = 4.0f
    override val s2: Float = 8.0f
    override val s3: Float = 12.0f
    override val s4: Float = 16.0f
    override val scale6: Float = 24.0f
    override val screenMargin: Float = 16.0f
    override val selectorGap: Float = 8.0f
    /**
     * The vertical stack alternatives 1 to 5 also follow N × 4 dp, from 4 dp up to 20 dp.
     */
    override val slotContainerVerticalStackAlternative1: Dp = 4.dp
    override val slotContainerVerticalStackAlternative2: Dp = 8.dp
    override val slotContainerVerticalStackAlternative3: Dp = 12.dp
    override val slotContainerVerticalStackAlternative4: Dp = 16.dp
    override val slotContainerVerticalStackAlternative5: Dp = 20.dp
    override val snackbarHorizontalPadding: Float = 16.0f
    override val snackbarVerticalPadding: Float = 12.0f
    override val verticalGap: Float = 8.0f
    /**
     * x1 to x5 are Dp values equal to N × 4, while x6 is a Float 24. x1Half and x2Half are both 8
     * dp.
     */
    override val x1: Dp = 4.dp
    override val x1Half: Dp = 8.dp
    override val x2: Dp = 8.dp
    override val x2Half: Dp = 8.dp
    override val x3: Dp = 12.dp
    override val x4: Dp = 16.dp
    override val x5: Dp = 20.dp
    override val x6: Float = 24.0f
}
