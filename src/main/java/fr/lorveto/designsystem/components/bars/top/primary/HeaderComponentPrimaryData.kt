/*
 * Holds every resolved style value the primary header needs: status bar colour and icon lightness,
 * container shape and border, paddings, title and sub-container text styles, and action-icon
 * colours for each interaction state. It has no logic of its own. HeaderComponentPrimaryResources
 * fills each field from theme tokens.
 */
package fr.lorveto.designsystem.components.bars.top.primary

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.TextStyle

/**
 * The two state-layer colours arrive with their opacity already applied by
 * HeaderComponentPrimaryResources, so this class needs no separate alpha fields.
 */
data class HeaderComponentPrimaryData(
    val statusBarColor: Color,
    val isStatusBarLight: Boolean,
    val containerBackground: Color,
    val containerTopRadius: Dp,
    val containerBorderWidth: Dp,
    val containerBorderColor: Color,
    val containerBottomRadius: Dp,
    val bottomPaddingWithSubContainer: Dp,
    val bottomPaddingWithoutSubContainer: Dp,
    val paddingBetweenTitleAndSubContainer: Dp,
    val paddingTopSubContainer: Dp,
    val startPadding: Dp,
    val topPadding: Dp,
    val endPadding: Dp,
    val titleEndPadding: Dp,
    val titleTextStyle: TextStyle,
    val titleColor: Color,
    val pillTextStartPadding: Dp,
    val actionIconColorPressed: Color,
    val actionIconColorHovered: Color,
    val actionIconColorEnabled: Color,
    val actionIconColorDisabled: Color,
    val actionIconStateLayerColorPressed: Color,
    val actionIconStateLayerColorHovered: Color,
    val actionIconStateLayerRadius: Dp,
    val actionIconPaddingBetween: Dp,
    val subContainerBottomRadius: Dp,
    val subContainerHorizontalPadding: Dp,
    val subContainerTopPadding: Dp,
    val subContainerBottomPadding: Dp,
    val subContainerTextEndPadding: Dp,
    val subContainerTextStyle: TextStyle,
    val subContainerTextColor: Color,
)
