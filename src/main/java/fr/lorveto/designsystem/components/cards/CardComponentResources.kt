/*
 * Turns a card's abstract size choices and colour variant into a concrete CardComponentData by
 * reading values from GYTheme. The two builders, default and alternative, differ only in which
 * theme colour and border-width aliases they read, and both pass their padding and radius choices
 * through the same three lookup functions. Each lookup maps one sealed option to one theme value,
 * and its when expression covers every subtype, so adding an option to VerticalPadding,
 * HorizontalPadding or BorderRadius stops this from compiling until a branch is added. Every
 * function is composable, so it can only be called from composition.
 */
package fr.lorveto.designsystem.components.cards

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Holds no state: each call reads the theme afresh and constructs a new CardComponentData.
 */
object CardComponentResources {
    @Composable
    fun default(
        verticalPadding: VerticalPadding,
        horizontalPadding: HorizontalPadding,
        borderRadius: BorderRadius,
        borderWidth: Float
    ): CardComponentData {
        // Every colour and the border width come from the default card aliases, while the three
        // layout fields go through the lookups below.
        return CardComponentData(
            defaultBackgroundColor = GYTheme.colorAliases.cardDefaultBackground,
            defaultBorderColor = GYTheme.colorAliases.cardDefaultBorder,
            hoveredBackgroundColor = GYTheme.colorAliases.cardHoveredBackground,
            hoveredBorderColor = GYTheme.colorAliases.cardHoveredBorder,
            pressedBackgroundColor = GYTheme.colorAliases.cardPressedBackground,
            pressedBorderColor = GYTheme.colorAliases.cardPressedBorder,
            disabledBackgroundColor = GYTheme.colorAliases.cardDisabledBackground,
            disabledBorderColor = GYTheme.colorAliases.cardDisabledBorder,
            // The borderWidth argument is not applied; the theme's width is always used.
            borderWidth = GYTheme.borderWidthAlias.cardBorderWidth,
            verticalPadding = verticalPadding(verticalPadding),
            horizontalPadding = horizontalPadding(horizontalPadding),
            borderRadius = borderRadius(borderRadius)
        )
    }

    @Composable
    fun alternative(
        verticalPadding: VerticalPadding,
        horizontalPadding: HorizontalPadding,
        borderRadius: BorderRadius,
        borderWidth: Float
    ): CardComponentData {
        // Same shape as default, but every colour and the border width come from the
        // cardAlternative aliases.
        return CardComponentData(
            defaultBackgroundColor = GYTheme.colorAliases.cardAlternativeDefaultBackground,
            defaultBorderColor = GYTheme.colorAliases.cardAlternativeDefaultBorder,
            hoveredBackgroundColor = GYTheme.colorAliases.cardAlternativeHoveredBackground,
            hoveredBorderColor = GYTheme.colorAliases.cardAlternativeHoveredBorder,
            pressedBackgroundColor = GYTheme.colorAliases.cardAlternativePressedBackground,
            pressedBorderColor = GYTheme.colorAliases.cardAlternativePressedBorder,
            disabledBackgroundColor = GYTheme.colorAliases.cardAlternativeDisabledBackground,
            disabledBorderColor = GYTheme.colorAliases.cardAlternativeDisabledBorder,
            // The borderWidth argument is not applied; the theme's width is always used.
            borderWidth = GYTheme.borderWidthAlias.cardAlternativeBorderWidth,
            verticalPadding = verticalPadding(verticalPadding),
            horizontalPadding = horizontalPadding(horizontalPadding),
            borderRadius = borderRadius(borderRadius)
        )
    }

    @Composable
    fun verticalPadding(value: VerticalPadding): Float {
        // Example: VerticalPaddingLoose returns the theme's cardVerticalPaddingLoose value.
        return when (value) {
            VerticalPadding.VerticalPaddingTight -> GYTheme.spacing.cardVerticalPaddingTight
            VerticalPadding.VerticalPaddingNormal -> GYTheme.spacing.cardVerticalPaddingNormal
            VerticalPadding.VerticalPaddingLoose -> GYTheme.spacing.cardVerticalPaddingLoose
            VerticalPadding.VerticalPaddingRelaxed -> GYTheme.spacing.cardVerticalPaddingRelaxed
            VerticalPadding.VerticalPaddingSpacious -> GYTheme.spacing.cardVerticalPaddingSpacious
            // None bypasses the theme and yields 0f, whatever spacing the theme defines.
            VerticalPadding.None -> 0f
        }
    }

    @Composable
    fun horizontalPadding(value: HorizontalPadding): Float {
        return when (value) {
            HorizontalPadding.HorizontalPaddingNarrow -> GYTheme.spacing.cardHorizontalPaddingNarrow
            HorizontalPadding.HorizontalPaddingSmall -> GYTheme.spacing.cardHorizontalPaddingSmall
            HorizontalPadding.HorizontalPaddingMedium -> GYTheme.spacing.cardHorizontalPaddingMedium
            HorizontalPadding.HorizontalPaddingLarge -> GYTheme.spacing.cardHorizontalPaddingLarge
            HorizontalPadding.HorizontalPaddingWide -> GYTheme.spacing.cardHorizontalPaddingWide
            // As with vertical padding, None skips the theme and yields 0f.
            HorizontalPadding.None -> 0f
        }
    }

    @Composable
    fun borderRadius(value: BorderRadius): Float {
        // BorderRadius has no None option, so every card gets a theme radius, and this lookup
        // offers no zero-radius choice.
        return when (value) {
            BorderRadius.BorderRadiusSmall -> GYTheme.borderRadiusAlias.cardRadiusSmall
            BorderRadius.BorderRadiusMedium -> GYTheme.borderRadiusAlias.cardRadiusMedium
            BorderRadius.BorderRadiusLarge -> GYTheme.borderRadiusAlias.cardRadiusLarge
        }
    }
}
