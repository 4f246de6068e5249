/*
 * Supplies the default design tokens through the TokenProvider contract. One mutable color palette
 * is held, and each read of tokenResources builds a new TokenResources around it. That palette is
 * passed to the color alias and to both typography sets, while the dimension and opacity sets are
 * built without arguments. setDarkMode replaces the palette, so a change only appears in resources
 * read after the call.
 */
package fr.lorveto.designsystem.utils

import fr.lorveto.designsystem.foundation.tokens.colors.ColorPalette
import fr.lorveto.designsystem.foundation.tokens.colors.DefaultColorPalette
import fr.lorveto.designsystem.foundation.tokens.colors.ThemeColorTokens
import fr.lorveto.designsystem.foundation.tokens.dimensions.BorderWidthAliasTokens
import fr.lorveto.designsystem.foundation.tokens.dimensions.DefaultDimensionTokens
import fr.lorveto.designsystem.foundation.tokens.dimensions.SpacingAliasTokens
import fr.lorveto.designsystem.foundation.tokens.dimensions.OpacityAliasTokens
import fr.lorveto.designsystem.foundation.tokens.dimensions.Opacity
import fr.lorveto.designsystem.foundation.tokens.dimensions.SpacingScale
import fr.lorveto.designsystem.foundation.tokens.dimensions.Spacing
import fr.lorveto.designsystem.foundation.tokens.dimensions.StrokeWidths
import fr.lorveto.designsystem.foundation.tokens.typography.DefaultTypographyTokens
import fr.lorveto.designsystem.foundation.tokens.typography.TypographyAliasTokens

class DefaultTokenProvider : TokenProvider {
    /**
     * Shared state read by every tokenResources access and replaced only by setDarkMode.
     */
    private var colors: ThemeColorTokens = DefaultColorPalette()

    /**
     * This is a getter rather than a stored value, so each read constructs new token objects from
     * whatever palette is current at that moment.
     */
    override val tokenResources: TokenResources
        get() = TokenResources(
            colors = colors,
            colorAlias = ColorPalette(colors),
            typography = DefaultTypographyTokens(colors),
            typographyAlias = TypographyAliasTokens(colors),
            borderRadius = SpacingScale(),
            borderRadiusAlias = DefaultDimensionTokens(),
            borderWidth = StrokeWidths(),
            borderWidthAlias = BorderWidthAliasTokens(),
            spacing = Spacing(),
            spacingAlias = SpacingAliasTokens(),
            opacity = Opacity(),
            opacityAlias = OpacityAliasTokens()
        )

    /**
     * This runs after the property initializer above, so the light-mode branch replaces the
     * initial palette before any resources are read.
     */
    init {
        setDarkMode(false)
    }

    override fun setDarkMode(darkMode: Boolean) {
        // Both modes currently use the same palette
        colors = if (darkMode)
            DefaultColorPalette()
        else
            DefaultColorPalette()
    }
}
