/*
 * Declares one CompositionLocal per design-system token group, each keyed by its token type, with
 * a default factory that throws. A theme must provide every local that a composable reads. Reading
 * a local that no provider supplies throws IllegalStateException, with a message naming the
 * missing group.
 */
package fr.lorveto.designsystem.foundation

import androidx.compose.runtime.compositionLocalOf
import fr.lorveto.designsystem.foundation.tokens.colors.ColorTokens
import fr.lorveto.designsystem.foundation.tokens.colors.ThemeColorTokens
import fr.lorveto.designsystem.foundation.tokens.dimensions.ComponentTokens
import fr.lorveto.designsystem.foundation.tokens.dimensions.DimensionTokens
import fr.lorveto.designsystem.foundation.tokens.dimensions.LayoutTokens
import fr.lorveto.designsystem.foundation.tokens.dimensions.Opacity
import fr.lorveto.designsystem.foundation.tokens.dimensions.SizeTokens
import fr.lorveto.designsystem.foundation.tokens.dimensions.Spacing
import fr.lorveto.designsystem.foundation.tokens.dimensions.SpacingScale
import fr.lorveto.designsystem.foundation.tokens.dimensions.StrokeWidths
import fr.lorveto.designsystem.foundation.tokens.typography.ExtendedTypographyTokens
import fr.lorveto.designsystem.foundation.tokens.typography.TypographyTokens

/**
 * compositionLocalOf tracks reads, so providing a new value recomposes only the composables that
 * read this local.
 */
val ColorsLocal = compositionLocalOf<ThemeColorTokens> {
  // This factory runs only when no provider above the reader supplies a value.
  error("No GYColors provided")
}

val TypographyLocal = compositionLocalOf<TypographyTokens> {
  error("No GYTextStyle provided")
}

val TypographyAliasLocal = compositionLocalOf<ExtendedTypographyTokens> {
  error("No GYTextStyleAlias provided")
}

val ColorAliasesLocal = compositionLocalOf<ColorTokens> {
  error("No GYColorAlias provided")
}

/**
 * The type parameter, SpacingScale, decides which values a provider may supply here, whatever the
 * local's name says.
 */
val BorderRadiusLocal = compositionLocalOf<SpacingScale> {
  error("No GYBorderRadius provided")
}

val BorderRadiusAliasLocal = compositionLocalOf<DimensionTokens> {
  error("No GYBorderRadiusAlias provided")
}

val BorderWidthLocal = compositionLocalOf<StrokeWidths> {
  error("No GYBorderWidth provided")
}

val BorderWidthAliasLocal = compositionLocalOf<SizeTokens> {
  error("No GYBorderWidthAlias provided")
}

val SpacingLocal = compositionLocalOf<Spacing> {
  error("No GYSpacing provided")
}

val SpacingAliasLocal = compositionLocalOf<ComponentTokens> {
  error("No GYSpacingAlias provided")
}

val OpacityLocal = compositionLocalOf<Opacity> {
  error("No GYOpacity provided")
}

/**
 * The type parameter, LayoutTokens, decides which values a provider may supply here, whatever the
 * local's name says.
 */
val OpacityAliasLocal = compositionLocalOf<LayoutTokens> {
  error("No GYOpacityAlias provided")
}
