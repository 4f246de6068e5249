package fr.lorveto.designsystem.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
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
import fr.lorveto.designsystem.foundation.tokens.dimensions.StatusDimensions
import fr.lorveto.designsystem.foundation.tokens.dimensions.SpaceSteps
import fr.lorveto.designsystem.foundation.tokens.dimensions.CornerSteps
import fr.lorveto.designsystem.foundation.tokens.typography.ExtendedTypographyTokens
import fr.lorveto.designsystem.foundation.tokens.typography.TypographyTokens

/**
 * Global theme accessor providing access to all design system tokens.
 * 
 * Usage:
 * ```
 * val colors = GYTheme.colors
 * val spacing = GYTheme.spacing
 * ```
 */
public object GYTheme {
    
    /**
     * Color tokens for the current theme.
     */
    val colors: ThemeColorTokens
        /**
         * Composable because it reads ColorsLocal.current; callable only inside a composition
         * under BaseTheme, otherwise the local's default throws.
         */
        @Composable
        @ReadOnlyComposable
        get() = ColorsLocal.current
    
    /**
     * Color alias tokens.
     */
    val colorAliases: ColorTokens
        /**
         * Reads ColorAliasesLocal; throws outside BaseTheme since that local has no usable
         * default.
         */
        @Composable
        @ReadOnlyComposable
        get() = ColorAliasesLocal.current
    
    /**
     * Typography token scales.
     */
    val typography: TypographyTokens
        /**
         * Reads TypographyLocal; readers recompose when BaseTheme provides a different value.
         */
        @Composable
        @ReadOnlyComposable
        get() = TypographyLocal.current
    
    /**
     * Typography token alias scales.
     */
    val typographyAlias: ExtendedTypographyTokens
        /**
         * Reads TypographyAliasLocal; throws outside BaseTheme.
         */
        @Composable
        @ReadOnlyComposable
        get() = TypographyAliasLocal.current
    
    /**
     * Border radius token scale.
     */
    public val borderRadius: SpacingScale
        /**
         * Reads BorderRadiusLocal, which holds a SpacingScale, the same type name used for radii
         * here.
         */
        @Composable
        @ReadOnlyComposable
        get() = BorderRadiusLocal.current
    
    /**
     * Border radius alias token scale.
     */
    val borderRadiusAlias: DimensionTokens
        /**
         * Reads BorderRadiusAliasLocal; throws outside BaseTheme.
         */
        @Composable
        @ReadOnlyComposable
        get() = BorderRadiusAliasLocal.current
    
    /**
     * Border width alias token scale.
     */
    val borderWidthAlias: SizeTokens
        /**
         * Reads BorderWidthAliasLocal.
         */
        @Composable
        @ReadOnlyComposable
        get() = BorderWidthAliasLocal.current

    /**
     * Border width scale (BorderWidthLocal).
     */
    val borderWidth: StrokeWidths
        @Composable
        @ReadOnlyComposable
        get() = BorderWidthLocal.current
    
    /**
     * Spacing token scale.
     */
    val spacing: Spacing
        /**
         * Reads SpacingLocal; throws outside BaseTheme.
         */
        @Composable
        @ReadOnlyComposable
        get() = SpacingLocal.current
    
    /**
     * Spacing alias token scale.
     */
    val spacingAlias: ComponentTokens
        /**
         * Reads SpacingAliasLocal, typed ComponentTokens.
         */
        @Composable
        @ReadOnlyComposable
        get() = SpacingAliasLocal.current
    
    /**
     * Opacity token scale.
     */
    public val opacity: Opacity
        /**
         * Reads OpacityLocal; throws outside BaseTheme.
         */
        @Composable
        @ReadOnlyComposable
        get() = OpacityLocal.current
    
    /**
     * Opacity alias token scale.
     */
    val opacityAlias: LayoutTokens
        /**
         * Reads OpacityAliasLocal, typed LayoutTokens.
         */
        @Composable
        @ReadOnlyComposable
        get() = OpacityAliasLocal.current

    /**
     * Sizes of the status indicators.
     */
    val dimensions: StatusDimensions
        get() = StatusDimensions

    /**
     * Spacing steps of the tabs.
     */
    val dimens: SpaceSteps
        get() = SpaceSteps

    /**
     * Corner radii of the tabs.
     */
    val shapes: CornerSteps
        get() = CornerSteps
}
