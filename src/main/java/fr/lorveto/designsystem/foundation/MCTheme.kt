package fr.lorveto.designsystem.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes and text styles of the text inputs: corner radii, border widths (dp as numbers), the
 * paddings of the line under the field and its text styles, taken from [GYTheme].
 */
object MCTheme {

    object Radius {
        val defaultRadius: Dp = 4.dp
        val noRadius: Dp = 0.dp
    }

    object BorderWidths {
        val disabled: Float = 0f
        val small: Float = 1f
        val medium: Float = 2f
    }

    object Spacings {
        val horizontalPadding: Float = 16f
        val topPadding: Float = 4f
    }

    object Typography {
        val helpText: TextStyle
            @Composable @ReadOnlyComposable get() = GYTheme.typographyAlias.caption
        val helpText2: TextStyle
            @Composable @ReadOnlyComposable get() = GYTheme.typographyAlias.captionSecondary
    }

    val radius = Radius
    val borderWidths = BorderWidths
    val spacings = Spacings
    val typography = Typography
}
