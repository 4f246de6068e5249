package fr.lorveto.designsystem.components.cards

/**
 * Closed set of card vertical padding steps, mapped to theme spacing values.
 */
sealed interface VerticalPadding {
    object VerticalPaddingTight : VerticalPadding
    object VerticalPaddingNormal : VerticalPadding
    object VerticalPaddingLoose : VerticalPadding
    object VerticalPaddingRelaxed : VerticalPadding
    object VerticalPaddingSpacious : VerticalPadding
    /** No vertical padding: the content reaches the card edges. */
    object None : VerticalPadding

    /** Short names the screens use for the same paddings. */
    companion object {
        val Loose: VerticalPadding get() = VerticalPaddingLoose
        val Relaxed: VerticalPadding get() = VerticalPaddingRelaxed
        val Spacious: VerticalPadding get() = VerticalPaddingSpacious
    }
}
