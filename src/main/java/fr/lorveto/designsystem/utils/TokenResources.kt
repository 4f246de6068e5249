/*
 * Bundles the token sets a theme needs into one value, pairing each base set with an alias set. As
 * a data class, it gets structural equality over its twelve properties, along with copy and
 * componentN functions. A caller can use copy to derive a variant that changes only one set.
 * DefaultTokenProvider builds the color alias and both typography sets from the same palette.
 */
package fr.lorveto.designsystem.utils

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
 * Some declared types do not match their field names: borderRadius is a SpacingScale and
 * borderWidthAlias is a SizeTokens. Go by the declared type when supplying a value.
 */
data class TokenResources(
    val colors: ThemeColorTokens,
    val colorAlias: ColorTokens,
    val typography: TypographyTokens,
    val typographyAlias: ExtendedTypographyTokens,
    val borderRadius: SpacingScale,
    val borderRadiusAlias: DimensionTokens,
    val borderWidth: StrokeWidths,
    val borderWidthAlias: SizeTokens,
    val spacing: Spacing,
    val spacingAlias: ComponentTokens,
    val opacity: Opacity,
    val opacityAlias: LayoutTokens
)
