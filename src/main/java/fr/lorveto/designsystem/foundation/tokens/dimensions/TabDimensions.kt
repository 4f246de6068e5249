package fr.lorveto.designsystem.foundation.tokens.dimensions

/**
 * Spacing steps (dp as numbers) of the tabs.
 */
object SpaceSteps {
    val space1: Float = 1f
    val space2: Float = 4f
    val space3: Float = 8f
    val space4: Float = 10f
    val space5: Float = 12f
    val space6: Float = 16f
}

/**
 * Corner radii (dp as numbers) of the tabs and their indicator.
 */
object CornerSteps {
    val none: Float = 0f
    val extraSmall: Float = 2f
    val medium: Float = 8f
}
