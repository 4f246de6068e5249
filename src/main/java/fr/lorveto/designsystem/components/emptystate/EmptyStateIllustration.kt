/*
 * Chooses the illustration size: Big draws a drawable at 120 dp, Small at 64 dp.
 */
package fr.lorveto.designsystem.components.emptystate

import androidx.annotation.DrawableRes

sealed interface EmptyStateIllustration {
    data class Big(
        @DrawableRes val drawable: Int,
    ) : EmptyStateIllustration

    data class Small(
        @DrawableRes val drawable: Int,
    ) : EmptyStateIllustration
}
