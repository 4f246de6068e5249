/*
 * Groups fixed values in nested objects and exposes each object through a lowercase property at
 * the end, so that callers write DesignSystemTheme.spacing.large. Sizes are plain Dp values or
 * Float dp numbers. Colours and text styles are getters that read GYTheme on each access, so they
 * follow the current theme and can only be read inside a composable.
 */
package fr.lorveto.designsystem.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The older design system theme that some components still read: fixed sizes (dp as numbers,
 * or Dp), and colours and text styles taken from [GYTheme].
 */
object DesignSystemTheme {

    object Shapes {
        val large: Dp = 16.dp
    }

    object Dimensions {
        val medium: Dp = 16.dp
        val sheetTopPadding: Dp = 8.dp
    }

    /**
     * These radii, and the border, spacing and alias values below, are Float dp numbers. Callers
     * convert them with .dp at the point of use.
     */
    object Radius {
        val small: Float = 4f
        val medium: Float = 8f
    }

    object BorderRadiusAlias {
        val b1000: Float = 1000f
    }

    object BorderWidthAlias {
        val b100: Float = 1f
    }

    /**
     * Some entries share a value under two names. small and space050 are both 4, and large and
     * space200 are both 16, so changing one name leaves the other as it was.
     */
    object SpacingScale {
        val small: Float = 4f
        val medium: Float = 8f
        val large: Float = 16f
        val space050: Float = 4f
        val space200: Float = 16f
        val space500: Float = 40f
    }

    object SpacingAlias {
        val inc000: Float = 0f
        val inc100: Float = 8f
        val spc100: Float = 8f
    }

    object Colors {
        val primary: Color
            @Composable @ReadOnlyComposable get() = GYTheme.colors.green500
        val badgeBackground: Color
            @Composable @ReadOnlyComposable get() = GYTheme.colors.neutral100
    }

    object ColorsDataSet {
        val GreenE4: Color
            @Composable @ReadOnlyComposable get() = GYTheme.colors.green50
        val Grey_White: Color
            @Composable @ReadOnlyComposable get() = GYTheme.colors.white
    }

    object Typography {
        val title: TextStyle
            @Composable @ReadOnlyComposable get() = GYTheme.typographyAlias.title
        val body: TextStyle
            @Composable @ReadOnlyComposable get() = GYTheme.typographyAlias.body
    }

    /**
     * Each property refers to the nested object itself, not a copy, so both spellings reach the
     * same values.
     */
    val shapes = Shapes
    val dimensions = Dimensions
    val radius = Radius
    val borderRadiusAlias = BorderRadiusAlias
    val borderWidthAlias = BorderWidthAlias
    val spacing = SpacingScale
    val spacingAlias = SpacingAlias
    val colors = Colors
    val colorsDataSet = ColorsDataSet
    val typography = Typography
}
