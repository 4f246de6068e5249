package fr.lorveto.designsystem.components.cards

/**
 * Closed set of card horizontal padding steps, mapped to theme spacing values.
 */
sealed interface HorizontalPadding {
    object HorizontalPaddingNarrow : HorizontalPadding
    object HorizontalPaddingSmall : HorizontalPadding
    object HorizontalPaddingMedium : HorizontalPadding
    object HorizontalPaddingLarge : HorizontalPadding
    object HorizontalPaddingWide : HorizontalPadding
    /** No horizontal padding: the content reaches the card edges. */
    object None : HorizontalPadding

    /** Short names the screens use for the same paddings. */
    companion object {
        val Large: HorizontalPadding get() = HorizontalPaddingLarge
        val Wide: HorizontalPadding get() = HorizontalPaddingWide
    }
}
