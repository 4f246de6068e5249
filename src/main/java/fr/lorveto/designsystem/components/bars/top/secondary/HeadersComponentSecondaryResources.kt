package fr.lorveto.designsystem.components.bars.top.secondary

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Style presets for the secondary header. Each function builds a fresh
 * HeaderComponentSecondaryData from the current GYTheme aliases, so values follow the active
 * theme. The presets share every field except statusBarColor, containerBackground and
 * subContainerBackgroundColor. A token change meant for both presets must be made in both
 * functions.
 */
object HeaderComponentSecondaryResources {

    @Composable
    fun default(): HeaderComponentSecondaryData {
        // Icons in the status bar are set to dark, so statusBarColor should stay light enough for
        // dark icons to remain legible.
        return HeaderComponentSecondaryData(
            statusBarColor = GYTheme.colorAliases.headerStatusBarDefault,
            isStatusBarIconDark = true,

            containerBackground = GYTheme.colorAliases.headerContainerBackgroundDefault,
            containerTopRadius = GYTheme.borderRadiusAliases.headerContainerTopRadius,
            containerBorderWidth = GYTheme.borderWidthAliases.headerContainerBorderWidth,
            containerBorderColor = GYTheme.colorAliases.headerContainerBorder,
            containerBottomRadius = GYTheme.borderRadiusAliases.headerContainerBottomRadius,
            containerStartPadding = GYTheme.spacingAliases.headerContainerStartPadding,
            containerTopPadding = GYTheme.spacingAliases.headerContainerTopPadding,
            containerEndPadding = GYTheme.spacingAliases.headerContainerEndPadding,
            containerBottomPadding = GYTheme.spacingAliases.headerContainerBottomPadding,

// Top part
            paddingBetweenTitleAndSubContainer = GYTheme.spacingAliases.headerTitleSubContainerSpacing,
            titleBottomPadding = GYTheme.spacingAliases.headerTitleBottomPadding,
            titleTextStyle = GYTheme.typographyAliases.headerTitleStyle,
            titleColor = GYTheme.colorAliases.headerTitle,

            backIconColorEnabled = GYTheme.colorAliases.headerBackIconEnabled,
            backIconColorHovered = GYTheme.colorAliases.headerBackIconHovered,
            backIconStateLayerColorPressedDefault = GYTheme.colorAliases.headerBackIconPressed,

            backIconColorDisabled = GYTheme.colorAliases.headerBackIconDisabled,
            backIconStateLayerColorPressed = GYTheme.colorAliases.headerBackIconStateLayerPressed.copy(alpha = GYTheme.opacityAliases.headerBackIconStateLayerPressedOpacity),
            backIconStateLayerColorHovered = GYTheme.colorAliases.headerBackIconStateLayerHovered.copy(alpha = GYTheme.opacityAliases.headerBackIconStateLayerHoveredOpacity),
            backIconStateLayerRadius = GYTheme.borderRadiusAliases.headerIconStateLayerRadius,
// Action button

            actionIconColorPressed = GYTheme.colorAliases.headerActionIconPressed,
            actionIconColorHovered = GYTheme.colorAliases.headerActionIconHovered,
            actionIconColorEnabled = GYTheme.colorAliases.headerActionIconEnabled,
            actionIconColorDisabled = GYTheme.colorAliases.headerActionIconDisabled,

            actionIconStateLayerColorPressed = GYTheme.colorAliases.headerActionIconStateLayerPressed.copy(alpha = GYTheme.opacityAliases.headerActionIconStateLayerPressedOpacity),
            actionIconStateLayerColorHovered = GYTheme.colorAliases.headerActionIconStateLayerHovered.copy(alpha = GYTheme.opacityAliases.headerActionIconStateLayerHoveredOpacity),
            actionIconStateLayerRadius = GYTheme.borderRadiusAliases.headerIconStateLayerRadius,
            actionIconPaddingBetween = GYTheme.spacingAliases.headerActionIconSpacing,
            actionTextPaddingBetween = GYTheme.spacingAliases.headerActionTextSpacing,
            actionTextTextStyle = GYTheme.typographyAliases.headerActionTextStyle,
            actionTextColorEnabled = GYTheme.colorAliases.headerActionTextEnabled,
            actionTextColorHovered = GYTheme.colorAliases.headerActionTextHovered,
            actionTextColorDisabled = GYTheme.colorAliases.headerActionTextDisabled,
            actionTextColorPressed = GYTheme.colorAliases.headerActionTextPressed,

// Sub container part
            subContainerTopPadding = GYTheme.borderRadiusAliases.headerSubContainerRadius,
            subContainerStartPadding = GYTheme.spacingAliases.headerSubContainerStartPadding,
            subContainerEndPadding = GYTheme.spacingAliases.headerSubContainerEndPadding,
            subContainerBottomPadding = GYTheme.spacingAliases.headerSubContainerBottomPadding,
            subContainerPaddingBetween = GYTheme.spacingAliases.headerSubContainerSpacing,
            subContainerTitleTextStyle = GYTheme.typographyAliases.headerSubContainerTitleStyle,
            subContainerTextColor = GYTheme.colorAliases.headerSubContainerText,
            subContainerBackgroundColor = GYTheme.colorAliases.headerSubContainerBackgroundDefault
        )
    }

    /**
     * Same structure as default(). Only the status bar, container background and sub container
     * background switch to the Alternative aliases. Any other field added here without also adding
     * it to default() makes the two presets drift apart.
     */
    @Composable
    fun alternative(): HeaderComponentSecondaryData {
        // The state layer colors below use copy(alpha = …), which replaces the alias color's own
        // alpha rather than multiplying it. For example, an opacity alias of 0.12 yields the layer
        // color at 12% opacity, whatever alpha the color alias had. Back and action icons also
        // share headerIconStateLayerRadius, so changing that alias reshapes both state layers.
        return HeaderComponentSecondaryData(
            statusBarColor = GYTheme.colorAliases.headerStatusBarAlternative,
            isStatusBarIconDark = true,

            containerBackground = GYTheme.colorAliases.headerContainerBackgroundAlternative,
            containerTopRadius = GYTheme.borderRadiusAliases.headerContainerTopRadius,
            containerBorderWidth = GYTheme.borderWidthAliases.headerContainerBorderWidth,
            containerBorderColor = GYTheme.colorAliases.headerContainerBorder,
            containerBottomRadius = GYTheme.borderRadiusAliases.headerContainerBottomRadius,
            containerStartPadding = GYTheme.spacingAliases.headerContainerStartPadding,
            containerTopPadding = GYTheme.spacingAliases.headerContainerTopPadding,
            containerEndPadding = GYTheme.spacingAliases.headerContainerEndPadding,
            containerBottomPadding = GYTheme.spacingAliases.headerContainerBottomPadding,

// Top part
            paddingBetweenTitleAndSubContainer = GYTheme.spacingAliases.headerTitleSubContainerSpacing,
            titleBottomPadding = GYTheme.spacingAliases.headerTitleBottomPadding,
            titleTextStyle = GYTheme.typographyAliases.headerTitleStyle,
            titleColor = GYTheme.colorAliases.headerTitle,

            backIconColorEnabled = GYTheme.colorAliases.headerBackIconEnabled,
            backIconColorHovered = GYTheme.colorAliases.headerBackIconHovered,
            backIconStateLayerColorPressedDefault = GYTheme.colorAliases.headerBackIconPressed,

            backIconColorDisabled = GYTheme.colorAliases.headerBackIconDisabled,
            backIconStateLayerColorPressed = GYTheme.colorAliases.headerBackIconStateLayerPressed.copy(alpha = GYTheme.opacityAliases.headerBackIconStateLayerPressedOpacity),
            backIconStateLayerColorHovered = GYTheme.colorAliases.headerBackIconStateLayerHovered.copy(alpha = GYTheme.opacityAliases.headerBackIconStateLayerHoveredOpacity),
            backIconStateLayerRadius = GYTheme.borderRadiusAliases.headerIconStateLayerRadius,
// Action button

            actionIconColorPressed = GYTheme.colorAliases.headerActionIconPressed,
            actionIconColorHovered = GYTheme.colorAliases.headerActionIconHovered,
            actionIconColorEnabled = GYTheme.colorAliases.headerActionIconEnabled,
            actionIconColorDisabled = GYTheme.colorAliases.headerActionIconDisabled,

            actionIconStateLayerColorPressed = GYTheme.colorAliases.headerActionIconStateLayerPressed.copy(alpha = GYTheme.opacityAliases.headerActionIconStateLayerPressedOpacity),
            actionIconStateLayerColorHovered = GYTheme.colorAliases.headerActionIconStateLayerHovered.copy(alpha = GYTheme.opacityAliases.headerActionIconStateLayerHoveredOpacity),
            actionIconStateLayerRadius = GYTheme.borderRadiusAliases.headerIconStateLayerRadius,
            actionIconPaddingBetween = GYTheme.spacingAliases.headerActionIconSpacing,
            actionTextPaddingBetween = GYTheme.spacingAliases.headerActionTextSpacing,
            actionTextTextStyle = GYTheme.typographyAliases.headerActionTextStyle,
            actionTextColorEnabled = GYTheme.colorAliases.headerActionTextEnabled,
            actionTextColorHovered = GYTheme.colorAliases.headerActionTextHovered,
            actionTextColorDisabled = GYTheme.colorAliases.headerActionTextDisabled,
            actionTextColorPressed = GYTheme.colorAliases.headerActionTextPressed,

// Sub container part
            subContainerTopPadding = GYTheme.borderRadiusAliases.headerSubContainerRadius,
            subContainerStartPadding = GYTheme.spacingAliases.headerSubContainerStartPadding,
            subContainerEndPadding = GYTheme.spacingAliases.headerSubContainerEndPadding,
            subContainerBottomPadding = GYTheme.spacingAliases.headerSubContainerBottomPadding,
            subContainerPaddingBetween = GYTheme.spacingAliases.headerSubContainerSpacing,
            subContainerTitleTextStyle = GYTheme.typographyAliases.headerSubContainerTitleStyle,
            subContainerTextColor = GYTheme.colorAliases.headerSubContainerText,
            subContainerBackgroundColor = GYTheme.colorAliases.headerSubContainerBackgroundAlternative
        )
    }
}
