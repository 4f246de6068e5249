/*
 * Turns the design-system theme tokens into ready-to-use HeaderComponentPrimaryData for the
 * primary header, with one builder per visual style. Each builder reads GYTheme's colour, radius,
 * border width, spacing, typography and opacity groups and copies one token into each matching
 * field, so the header takes whatever values the current theme supplies. Both builders are marked
 * @Composable, so they can only be called from a composable context. The result is a plain
 * immutable value that can be handed on to drawing code.
 */
package fr.lorveto.designsystem.components.bars.top.primary

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Has no fields of its own. Each call builds a new HeaderComponentPrimaryData from the theme
 * values read at that moment, so nothing is kept between calls or compositions.
 */
object HeaderComponentPrimaryResources {
    /**
     * Builds the default style. It marks the status bar as light with isStatusBarLight = true and
     * reads every other field from the plain headerPrimary tokens. Each state-layer colour comes
     * from Color.copy(alpha = ...), which replaces the colour's own alpha with the opacity token
     * rather than multiplying by it. For example, with an opacity token of 0.12, a token colour at
     * alpha 1.0 ends up at 0.12, and one at alpha 0.5 also ends up at 0.12. Here
     * paddingTopSubContainer and subContainerTopPadding both read the same spacing token.
     */
    @Composable
    fun default(): HeaderComponentPrimaryData =
        HeaderComponentPrimaryData(
            statusBarColor = GYTheme.colors.headerPrimaryStatusBar,
            isStatusBarLight = true,
            containerBackground = GYTheme.colors.headerPrimaryContainerBackground,
            containerTopRadius = GYTheme.borderRadius.headerPrimaryContainerTopRadius,
            containerBorderWidth = GYTheme.borderWidth.headerPrimaryContainerWidth,
            containerBorderColor = GYTheme.colors.headerPrimaryContainerBorder,
            containerBottomRadius = GYTheme.borderRadius.headerPrimaryContainerBottomRadius,
            bottomPaddingWithSubContainer = GYTheme.spacing.headerPrimaryBottomWithSubContainerPadding,
            bottomPaddingWithoutSubContainer = GYTheme.spacing.headerPrimaryBottomWithoutSubContainerPadding,
            paddingBetweenTitleAndSubContainer = GYTheme.spacing.headerPrimaryBetweenTitleAndSubContainerPadding,
            paddingTopSubContainer = GYTheme.spacing.headerPrimarySubContainerTopPadding,
            startPadding = GYTheme.spacing.headerPrimaryStartPadding,
            topPadding = GYTheme.spacing.headerPrimaryTopPadding,
            endPadding = GYTheme.spacing.headerPrimaryEndPadding,
            titleEndPadding = GYTheme.spacing.headerPrimaryTitleEndPadding,
            titleTextStyle = GYTheme.typography.headerPrimaryTitle,
            titleColor = GYTheme.colors.headerPrimaryTitle,
            pillTextStartPadding = GYTheme.spacing.headerPrimaryPillTextStartPadding,
            actionIconColorPressed = GYTheme.colors.headerPrimaryActionIconPressed,
            actionIconColorHovered = GYTheme.colors.headerPrimaryActionIconHovered,
            actionIconColorEnabled = GYTheme.colors.headerPrimaryActionIconEnabled,
            actionIconColorDisabled = GYTheme.colors.headerPrimaryActionIconDisabled,
            actionIconStateLayerColorPressed =
                GYTheme.colors.headerPrimaryActionIconStateLayerPressed.copy(
                    alpha = GYTheme.opacity.headerPrimaryActionIconStateLayerPressed,
                ),
            actionIconStateLayerColorHovered =
                GYTheme.colors.headerPrimaryActionIconStateLayerHovered.copy(
                    alpha = GYTheme.opacity.headerPrimaryActionIconStateLayerHovered,
                ),
            actionIconPaddingBetween = GYTheme.spacing.headerPrimaryActionIconBetweenPadding,
            actionIconStateLayerRadius = GYTheme.borderRadius.headerPrimaryActionIconStateLayerRadius,
            subContainerBottomRadius = GYTheme.borderRadius.headerPrimarySubContainerBottomRadius,
            subContainerHorizontalPadding = GYTheme.spacing.headerPrimarySubContainerHorizontalPadding,
            subContainerTopPadding = GYTheme.spacing.headerPrimarySubContainerTopPadding,
            subContainerBottomPadding = GYTheme.spacing.headerPrimarySubContainerBottomPadding,
            subContainerTextEndPadding = GYTheme.spacing.headerPrimarySubContainerTextEndPadding,
            subContainerTextStyle = GYTheme.typography.headerPrimarySubContainerText,
            subContainerTextColor = GYTheme.colors.headerPrimarySubContainerText,
        )

    /**
     * Builds the alternative style from the headerPrimaryAlternative tokens and marks the status
     * bar as dark with isStatusBarLight = false. Five fields still read the default headerPrimary
     * tokens, so changing any of those tokens changes both styles:
     * paddingBetweenTitleAndSubContainer, paddingTopSubContainer, pillTextStartPadding,
     * actionIconStateLayerRadius and subContainerTextEndPadding. Unlike in default,
     * paddingTopSubContainer and subContainerTopPadding come from different tokens here. As in
     * default, each state-layer colour gets its alpha replaced by the matching alternative opacity
     * token.
     */
    @Composable
    fun alternative(): HeaderComponentPrimaryData =
        HeaderComponentPrimaryData(
            statusBarColor = GYTheme.colors.headerPrimaryAlternativeStatusBar,
            isStatusBarLight = false,
            containerBackground = GYTheme.colors.headerPrimaryAlternativeContainerBackground,
            containerTopRadius = GYTheme.borderRadius.headerPrimaryAlternativeContainerTopRadius,
            containerBorderWidth = GYTheme.borderWidth.headerPrimaryAlternativeContainerWidth,
            containerBorderColor = GYTheme.colors.headerPrimaryAlternativeContainerBorder,
            containerBottomRadius = GYTheme.borderRadius.headerPrimaryAlternativeContainerBottomRadius,
            bottomPaddingWithSubContainer = GYTheme.spacing.headerPrimaryAlternativeBottomWithSubContainerPadding,
            bottomPaddingWithoutSubContainer = GYTheme.spacing.headerPrimaryAlternativeBottomWithoutSubContainerPadding,
            paddingBetweenTitleAndSubContainer = GYTheme.spacing.headerPrimaryBetweenTitleAndSubContainerPadding,
            paddingTopSubContainer = GYTheme.spacing.headerPrimarySubContainerTopPadding,
            startPadding = GYTheme.spacing.headerPrimaryAlternativeStartPadding,
            topPadding = GYTheme.spacing.headerPrimaryAlternativeTopPadding,
            endPadding = GYTheme.spacing.headerPrimaryAlternativeEndPadding,
            titleEndPadding = GYTheme.spacing.headerPrimaryAlternativeTitleEndPadding,
            titleTextStyle = GYTheme.typography.headerPrimaryAlternativeTitle,
            titleColor = GYTheme.colors.headerPrimaryAlternativeTitle,
            pillTextStartPadding = GYTheme.spacing.headerPrimaryPillTextStartPadding,
            actionIconColorPressed = GYTheme.colors.headerPrimaryAlternativeActionIconPressed,
            actionIconColorHovered = GYTheme.colors.headerPrimaryAlternativeActionIconHovered,
            actionIconColorEnabled = GYTheme.colors.headerPrimaryAlternativeActionIconEnabled,
            actionIconColorDisabled = GYTheme.colors.headerPrimaryAlternativeActionIconDisabled,
            actionIconStateLayerColorPressed =
                GYTheme.colors.headerPrimaryAlternativeActionIconStateLayerPressed.copy(
                    alpha = GYTheme.opacity.headerPrimaryAlternativeActionIconStateLayerPressed,
                ),
            actionIconStateLayerColorHovered =
                GYTheme.colors.headerPrimaryAlternativeActionIconStateLayerHovered.copy(
                    alpha = GYTheme.opacity.headerPrimaryAlternativeActionIconStateLayerHovered,
                ),
            actionIconStateLayerRadius = GYTheme.borderRadius.headerPrimaryActionIconStateLayerRadius,
            actionIconPaddingBetween = GYTheme.spacing.headerPrimaryAlternativeActionIconBetweenPadding,
            subContainerBottomRadius = GYTheme.borderRadius.headerPrimaryAlternativeSubContainerBottomRadius,
            subContainerHorizontalPadding = GYTheme.spacing.headerPrimaryAlternativeSubContainerHorizontalPadding,
            subContainerTopPadding = GYTheme.spacing.headerPrimaryAlternativeSubContainerTopPadding,
            subContainerBottomPadding = GYTheme.spacing.headerPrimaryAlternativeSubContainerBottomPadding,
            subContainerTextEndPadding = GYTheme.spacing.headerPrimarySubContainerTextEndPadding,
            subContainerTextStyle = GYTheme.typography.headerPrimaryAlternativeSubContainerText,
            subContainerTextColor = GYTheme.colors.headerPrimaryAlternativeSubContainerText,
        )
}
