/*
 * Builds the two style presets for the secondary header by reading tokens from GYTheme and packing
 * them into one HeaderComponentSecondaryData. Both presets fill the same fields from the same
 * aliases except three: the status bar color, the container background and the sub-container
 * background, which switch from the Default to the Alternative alias. The state-layer colors are
 * the only derived values; each takes an alias color and overrides its alpha with a matching
 * opacity alias. Because both functions are composable, a preset can only be obtained during
 * composition, and each call constructs a fresh data object.
 */
package fr.lorveto.designsystem.components.bars.top.secondary

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Holds no state of its own. Its two functions differ only in which alias feeds three color
 * fields, so any new field must be added to both calls, or the presets will drift apart.
 */
object HeaderComponentSecondaryResources {

    /**
     * Default preset: the status bar, container and sub-container use the Default color aliases,
     * and isStatusBarLight is true. The radius, border-width and spacing aliases are unwrapped
     * with .value, so the data receives their values rather than the alias objects.
     */
    @Composable
    fun default(): HeaderComponentSecondaryData {
        // Arguments are passed by name, so their order here does not matter; the grouping only
        // follows the section comments. Each state-layer color is Color.copy(alpha = opacity),
        // which keeps the alias hue and replaces its alpha. For example, an opaque pressed color
        // with an opacity alias of 0.12 becomes the same hue at 12 percent alpha, whatever alpha
        // the alias had. The back and action icons both read headerIconStateLayerRadius, so
        // changing that one token changes both.
        return HeaderComponentSecondaryData(
            statusBarColor = GYTheme.colorAliases.headerStatusBarDefault,
            isStatusBarLight = true,

            containerBackground = GYTheme.colorAliases.headerContainerBackgroundDefault,
            containerTopRadius = GYTheme.borderRadiusAlias.headerContainerTopRadius.value,
            containerBorderWidth = GYTheme.borderWidthAlias.headerContainerBorderWidth.value,
            containerBorderColor = GYTheme.colorAliases.headerContainerBorder,
            containerBottomRadius = GYTheme.borderRadiusAlias.headerContainerBottomRadius.value,
            startPadding = GYTheme.spacingAlias.headerContainerStartPadding.value,
            topPadding = GYTheme.spacingAlias.headerContainerTopPadding.value,
            endPadding = GYTheme.spacingAlias.headerContainerEndPadding.value,
            bottomPadding = GYTheme.spacingAlias.headerContainerBottomPadding.value,

// Top part
            paddingBetweenTitleAndSubContainer = GYTheme.spacingAlias.headerTitleSubContainerSpacing.value,
            titleHorizontalPadding = GYTheme.spacingAlias.headerTitleBottomPadding.value,
            titleTextStyle = GYTheme.typographyAlias.headerTitleStyle,
            titleColor = GYTheme.colorAliases.headerTitle,

            backIconColorEnabled = GYTheme.colorAliases.headerBackIconEnabled,
            backIconColorHovered = GYTheme.colorAliases.headerBackIconHovered,
            backIconColorPressed = GYTheme.colorAliases.headerBackIconPressed,

            backIconColorDisabled = GYTheme.colorAliases.headerBackIconDisabled,
            backIconStateLayerColorPressed = GYTheme.colorAliases.headerBackIconStateLayerPressed.copy(alpha = GYTheme.opacityAlias.headerBackIconStateLayerPressedOpacity),
            backIconStateLayerColorHovered = GYTheme.colorAliases.headerBackIconStateLayerHovered.copy(alpha = GYTheme.opacityAlias.headerBackIconStateLayerHoveredOpacity),
            backIconStateLayerRadius = GYTheme.borderRadiusAlias.headerIconStateLayerRadius.value,
// Action button

            actionIconColorPressed = GYTheme.colorAliases.headerActionIconPressed,
            actionIconColorHovered = GYTheme.colorAliases.headerActionIconHovered,
            actionIconColorEnabled = GYTheme.colorAliases.headerActionIconEnabled,
            actionIconColorDisabled = GYTheme.colorAliases.headerActionIconDisabled,

            actionIconStateLayerColorPressed = GYTheme.colorAliases.headerActionIconStateLayerPressed.copy(alpha = GYTheme.opacityAlias.headerActionIconStateLayerPressedOpacity),
            actionIconStateLayerColorHovered = GYTheme.colorAliases.headerActionIconStateLayerHovered.copy(alpha = GYTheme.opacityAlias.headerActionIconStateLayerHoveredOpacity),
            actionIconStateLayerRadius = GYTheme.borderRadiusAlias.headerIconStateLayerRadius.value,
            actionIconPaddingBetween = GYTheme.spacingAlias.headerActionIconSpacing.value,
            actionTextRightPadding = GYTheme.spacingAlias.headerActionTextSpacing.value,
            actionTextTextStyle = GYTheme.typographyAlias.headerActionTextStyle,
            actionTextColorEnabled = GYTheme.colorAliases.headerActionTextEnabled,
            actionTextColorHovered = GYTheme.colorAliases.headerActionTextHovered,
            actionTextColorDisabled = GYTheme.colorAliases.headerActionTextDisabled,
            actionTextColorPressed = GYTheme.colorAliases.headerActionTextPressed,

// Sub container part
            subContainerBottomRadius = GYTheme.borderRadiusAlias.headerSubContainerRadius.value,
            subContainerStartPadding = GYTheme.spacingAlias.headerSubContainerStartPadding.value,
            subContainerEndPadding = GYTheme.spacingAlias.headerSubContainerEndPadding.value,
            subContainerBottomPadding = GYTheme.spacingAlias.headerSubContainerBottomPadding.value,
            subContainerTopPadding = GYTheme.spacingAlias.headerSubContainerSpacing.value,
            subContainerTextStyle = GYTheme.typographyAlias.headerSubContainerTitleStyle,
            subContainerTextColor = GYTheme.colorAliases.headerSubContainerText,
            subContainerBackground = GYTheme.colorAliases.headerSubContainerBackgroundDefault
        )
    }

    /**
     * Alternative preset: identical to default() except that statusBarColor, containerBackground
     * and subContainerBackground read the Alternative aliases. isStatusBarLight is true here as
     * well, so both presets set the same flag.
     */
    @Composable
    fun alternative(): HeaderComponentSecondaryData {
        // Every other argument, including the state-layer alpha overrides and all paddings,
        // repeats the list in default() token for token. A token change there therefore needs the
        // same change here to keep the presets alike apart from their backgrounds. The constructor
        // runs on each call, so every token is read from GYTheme at call time rather than cached.
        return HeaderComponentSecondaryData(
            statusBarColor = GYTheme.colorAliases.headerStatusBarAlternative,
            isStatusBarLight = true,

            containerBackground = GYTheme.colorAliases.headerContainerBackgroundAlternative,
            containerTopRadius = GYTheme.borderRadiusAlias.headerContainerTopRadius.value,
            containerBorderWidth = GYTheme.borderWidthAlias.headerContainerBorderWidth.value,
            containerBorderColor = GYTheme.colorAliases.headerContainerBorder,
            containerBottomRadius = GYTheme.borderRadiusAlias.headerContainerBottomRadius.value,
            startPadding = GYTheme.spacingAlias.headerContainerStartPadding.value,
            topPadding = GYTheme.spacingAlias.headerContainerTopPadding.value,
            endPadding = GYTheme.spacingAlias.headerContainerEndPadding.value,
            bottomPadding = GYTheme.spacingAlias.headerContainerBottomPadding.value,

// Top part
            paddingBetweenTitleAndSubContainer = GYTheme.spacingAlias.headerTitleSubContainerSpacing.value,
            titleHorizontalPadding = GYTheme.spacingAlias.headerTitleBottomPadding.value,
            titleTextStyle = GYTheme.typographyAlias.headerTitleStyle,
            titleColor = GYTheme.colorAliases.headerTitle,

            backIconColorEnabled = GYTheme.colorAliases.headerBackIconEnabled,
            backIconColorHovered = GYTheme.colorAliases.headerBackIconHovered,
            backIconColorPressed = GYTheme.colorAliases.headerBackIconPressed,

            backIconColorDisabled = GYTheme.colorAliases.headerBackIconDisabled,
            backIconStateLayerColorPressed = GYTheme.colorAliases.headerBackIconStateLayerPressed.copy(alpha = GYTheme.opacityAlias.headerBackIconStateLayerPressedOpacity),
            backIconStateLayerColorHovered = GYTheme.colorAliases.headerBackIconStateLayerHovered.copy(alpha = GYTheme.opacityAlias.headerBackIconStateLayerHoveredOpacity),
            backIconStateLayerRadius = GYTheme.borderRadiusAlias.headerIconStateLayerRadius.value,
// Action button

            actionIconColorPressed = GYTheme.colorAliases.headerActionIconPressed,
            actionIconColorHovered = GYTheme.colorAliases.headerActionIconHovered,
            actionIconColorEnabled = GYTheme.colorAliases.headerActionIconEnabled,
            actionIconColorDisabled = GYTheme.colorAliases.headerActionIconDisabled,

            actionIconStateLayerColorPressed = GYTheme.colorAliases.headerActionIconStateLayerPressed.copy(alpha = GYTheme.opacityAlias.headerActionIconStateLayerPressedOpacity),
            actionIconStateLayerColorHovered = GYTheme.colorAliases.headerActionIconStateLayerHovered.copy(alpha = GYTheme.opacityAlias.headerActionIconStateLayerHoveredOpacity),
            actionIconStateLayerRadius = GYTheme.borderRadiusAlias.headerIconStateLayerRadius.value,
            actionIconPaddingBetween = GYTheme.spacingAlias.headerActionIconSpacing.value,
            actionTextRightPadding = GYTheme.spacingAlias.headerActionTextSpacing.value,
            actionTextTextStyle = GYTheme.typographyAlias.headerActionTextStyle,
            actionTextColorEnabled = GYTheme.colorAliases.headerActionTextEnabled,
            actionTextColorHovered = GYTheme.colorAliases.headerActionTextHovered,
            actionTextColorDisabled = GYTheme.colorAliases.headerActionTextDisabled,
            actionTextColorPressed = GYTheme.colorAliases.headerActionTextPressed,

// Sub container part
            subContainerBottomRadius = GYTheme.borderRadiusAlias.headerSubContainerRadius.value,
            subContainerStartPadding = GYTheme.spacingAlias.headerSubContainerStartPadding.value,
            subContainerEndPadding = GYTheme.spacingAlias.headerSubContainerEndPadding.value,
            subContainerBottomPadding = GYTheme.spacingAlias.headerSubContainerBottomPadding.value,
            subContainerTopPadding = GYTheme.spacingAlias.headerSubContainerSpacing.value,
            subContainerTextStyle = GYTheme.typographyAlias.headerSubContainerTitleStyle,
            subContainerTextColor = GYTheme.colorAliases.headerSubContainerText,
            subContainerBackground = GYTheme.colorAliases.headerSubContainerBackgroundAlternative
        )
    }
}
