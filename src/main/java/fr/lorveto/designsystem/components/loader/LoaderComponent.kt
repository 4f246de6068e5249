/*
 * Provides nine preset loaders, one for each pairing of brand, reverse or neutral color with a
 * default, Big or Small size. Each preset forwards to Loader with a fixed size, stroke width and
 * color, plus the caller's modifier. Colors are fetched through LoaderColors at each composition,
 * so they follow the active theme.
 */
package fr.lorveto.designsystem.components.loader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LoaderComponent {

    /**
     * Default presets use size 40dp with a 2dp stroke; Big uses 48dp with 4dp, and Small uses 24dp
     * with 1dp, for every color.
     */
    @Composable
    fun Brand(
        modifier: Modifier = Modifier
    ) {
        // Each call builds a full LoaderStateColors but keeps only one of its colors.
        Loader(size = 40.dp, color = LoaderColors.colors().brandColor, strokeWidth = 2.dp, modifier = modifier)
    }

    @Composable
    fun BrandBig(
        modifier: Modifier = Modifier
    ) {
        Loader(size = 48.dp, color = LoaderColors.colors().brandColor, strokeWidth = 4.dp, modifier = modifier)
    }

    @Composable
    fun BrandSmall(
        modifier: Modifier = Modifier
    ) {
        Loader(size = 24.dp, color = LoaderColors.colors().brandColor, strokeWidth = 1.dp, modifier = modifier)
    }

    /**
     * The Reverse presets differ from the Brand presets only in taking reverseColor.
     */
    @Composable
    fun Reverse(
        modifier: Modifier = Modifier
    ) {
        Loader(size = 40.dp, color = LoaderColors.colors().reverseColor, strokeWidth = 2.dp, modifier = modifier)
    }

    @Composable
    fun ReverseBig(
        modifier: Modifier = Modifier
    ) {
        Loader(size = 48.dp, color = LoaderColors.colors().reverseColor, strokeWidth = 4.dp, modifier = modifier)
    }

    @Composable
    fun ReverseSmall(
        modifier: Modifier = Modifier
    ) {
        Loader(size = 24.dp, color = LoaderColors.colors().reverseColor, strokeWidth = 1.dp, modifier = modifier)
    }

    /**
     * The Neutral presets take neutralColor with the same size and stroke scale.
     */
    @Composable
    fun Neutral(
        modifier: Modifier = Modifier
    ) {
        Loader(size = 40.dp, color = LoaderColors.colors().neutralColor, strokeWidth = 2.dp, modifier = modifier)
    }

    @Composable
    fun NeutralBig(
        modifier: Modifier = Modifier
    ) {
        Loader(size = 48.dp, color = LoaderColors.colors().neutralColor, strokeWidth = 4.dp, modifier = modifier)
    }

    @Composable
    fun NeutralSmall(
        modifier: Modifier = Modifier
    ) {
        Loader(size = 24.dp, color = LoaderColors.colors().neutralColor, strokeWidth = 1.dp, modifier = modifier)
    }
}
