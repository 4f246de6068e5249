package fr.lorveto.designsystem.foundation.tokens.dimensions

/**
 * Fixed spacing steps in ascending order, 4f to 24f; halfSpacing falls below the smallest step,
 * and defaultSpacing is the only member that can change after construction.
 */
class SpacingScale {
    val extraSmallSpacing = 4f
    val smallSpacing = 8f
    val mediumSpacing = 12f
    val largeSpacing = 16f
    val extraLargeSpacing = 24f
    // Left at zero until assigned by the caller.
    var defaultSpacing = 0f
    /**
     * Half a unit rather than a step of the scale, so it sits below extraSmallSpacing (0.5f
     * against 4f).
     */
    val halfSpacing = 0.5f
}
