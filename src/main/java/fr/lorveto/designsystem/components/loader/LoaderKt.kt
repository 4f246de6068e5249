package fr.lorveto.designsystem.components.loader

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A customized loader that displays an indeterminate progress indicator.
 *
 * @param modifier Modifier to be applied to the Loader.
 * @param size The diameter of the loader.
 * @param color Color of the loading indicator.
 * @param strokeWidth The stroke width of the indicator.
 */
@Composable
fun Loader(size: Dp = 40.dp, color: Color = LoaderColors.colors().neutralColor, strokeWidth: Dp = 2.dp, modifier: Modifier = Modifier) {
    // Height and width both take size, so the indicator stays square and size acts as its
    // diameter; with the defaults this is 40 by 40 dp, drawn with a 2 dp stroke.
    CircularProgressIndicator(modifier = modifier.height(size).width(size),
                              color = color,
                              strokeWidth = strokeWidth)
}
