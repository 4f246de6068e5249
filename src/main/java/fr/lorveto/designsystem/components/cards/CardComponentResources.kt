package fr.lorveto.designsystem.components.cards

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Turns card style choices into concrete values read from the current GYTheme.
 */
object CardComponentResources {
    /**
     * Standard card styling. Must run in composition because every value comes from the active
     * theme.
     */
    @Composable
    fun default(
        verticalPadding: VerticalPadding,
        horizontalPadding: HorizontalPadding,
        borderRadius: BorderRadius,
        borderWidth: Float
    ): CardComponentData {
        // Only the colour set and border width alias differ from alternative; padding and radius
        // resolve identically.
        return CardComponentData(
            defaultBackgroundColor = GYTheme.getColorAliases().cardDefaultBackground,
            defaultBorderColor = GYTheme.getColorAliases().cardDefaultBorder,
            hoveredBackgroundColor = GYTheme.getColorAliases().cardHoveredBackground,
            hoveredBorderColor = GYTheme.getColorAliases().cardHoveredBorder,
            pressedBackgroundColor = GYTheme.getColorAliases().cardPressedBackground,
            pressedBorderColor = GYTheme.getColorAliases().cardPressedBorder,
            disabledBackgroundColor = GYTheme.getColorAliases().cardDisabledBackground,
            disabledBorderColor = GYTheme.getColorAliases().cardDisabledBorder,
            // The borderWidth argument is not applied; the theme's width is always used.
            borderWidth = GYTheme.getBorderWidthAlias().cardBorderWidth,
            verticalPadding = verticalPadding(verticalPadding),
            horizontalPadding = horizontalPadding(horizontalPadding),
            borderRadius = borderRadius(borderRadius)
        )
    }

    /**
     * Same shape as default but reads the cardAlternative colour and border width aliases.
     */
    @Composable
    fun alternative(
        verticalPadding: VerticalPadding,
        horizontalPadding: HorizontalPadding,
        borderRadius: BorderRadius,
        borderWidth: Float
    ): CardComponentData {
        // Keep the field list in step with default so both variants fill every CardComponentData
        // field.
        return CardComponentData(
            defaultBackgroundColor = GYTheme.getColorAliases().cardAlternativeDefaultBackground,
            defaultBorderColor = GYTheme.getColorAliases().cardAlternativeDefaultBorder,
            hoveredBackgroundColor = GYTheme.getColorAliases().cardAlternativeHoveredBackground,
            hoveredBorderColor = GYTheme.getColorAliases().cardAlternativeHoveredBorder,
            pressedBackgroundColor = GYTheme.getColorAliases().cardAlternativePressedBackground,
            pressedBorderColor = GYTheme.getColorAliases().cardAlternativePressedBorder,
            disabledBackgroundColor = GYTheme.getColorAliases().cardAlternativeDisabledBackground,
            disabledBorderColor = GYTheme.getColorAliases().cardAlternativeDisabledBorder,
            // The borderWidth argument is not applied; the theme's width is always used.
            borderWidth = GYTheme.getBorderWidthAlias().cardAlternativeBorderWidth,
            verticalPadding = verticalPadding(verticalPadding),
            horizontalPadding = horizontalPadding(horizontalPadding),
            borderRadius = borderRadius(borderRadius)
        )
    }

    /**
     * Must be called from composition, since it reads theme spacing.
     */
    @Composable
    fun verticalPadding(value: VerticalPadding): Float {
        // Exhaustive over the sealed interface with no else branch, so a new padding step stops
        // compiling until it is mapped here.
        return when (value) {
            VerticalPadding.VerticalPaddingTight -> GYTheme.getSpacing().cardVerticalPaddingTight
            VerticalPadding.VerticalPaddingNormal -> GYTheme.getSpacing().cardVerticalPaddingNormal
            VerticalPadding.VerticalPaddingLoose -> GYTheme.getSpacing().cardVerticalPaddingLoose
            VerticalPadding.VerticalPaddingRelaxed -> GYTheme.getSpacing().cardVerticalPaddingRelaxed
            VerticalPadding.VerticalPaddingSpacious -> GYTheme.getSpacing().cardVerticalPaddingSpacious
        }
    }

    /**
     * Must be called from composition, since it reads theme spacing.
     */
    @Composable
    fun horizontalPadding(value: HorizontalPadding): Float {
        // Exhaustive over the sealed interface with no else branch, so a new padding step stops
        // compiling until it is mapped here.
        return when (value) {
            HorizontalPadding.HorizontalPaddingNarrow -> GYTheme.getSpacing().cardHorizontalPaddingNarrow
            HorizontalPadding.HorizontalPaddingSmall -> GYTheme.getSpacing().cardHorizontalPaddingSmall
            HorizontalPadding.HorizontalPaddingMedium -> GYTheme.getSpacing().cardHorizontalPaddingMedium
            HorizontalPadding.HorizontalPaddingLarge -> GYTheme.getSpacing().cardHorizontalPaddingLarge
            HorizontalPadding.HorizontalPaddingWide -> GYTheme.getSpacing().cardHorizontalPaddingWide
        }
    }

    /**
     * Must be called from composition, since it reads theme radius aliases.
     */
    @Composable
    fun borderRadius(value: BorderRadius): Float {
        // Exhaustive over the sealed interface with no else branch, so a new radius stops
        // compiling until it is mapped here.
        return when (value) {
            BorderRadius.BorderRadiusSmall -> GYTheme.getBorderRadiusAlias().cardRadiusSmall
            BorderRadius.BorderRadiusMedium -> GYTheme.getBorderRadiusAlias().cardRadiusMedium
            BorderRadius.BorderRadiusLarge -> GYTheme.getBorderRadiusAlias().cardRadiusLarge
        }
    }
}
