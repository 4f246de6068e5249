/*
 * Builds loader colors by copying the brand, neutral and reverse aliases of the current GYTheme
 * into a LoaderStateColors.
 */
package fr.lorveto.designsystem.components.loader

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

object LoaderColors {

    /**
     * This is composable because it reads GYTheme during composition.
     */
    @Composable
    fun colors(): LoaderStateColors {
        return LoaderStateColors(
            brandColor = GYTheme.colorAliases.brandColor,
            neutralColor = GYTheme.colorAliases.neutralColor,
            reverseColor = GYTheme.colorAliases.reverseColor
        )
    }
}
