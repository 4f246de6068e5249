package fr.lorveto.designsystem.components.bars.top.primary

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Resolved styling for the primary header: colors, text styles and dimension values taken from the
 * theme. The Float fields are raw values rather than Dp, so any unit conversion is left to the
 * consumer. Two bottom paddings exist because the bottom spacing differs depending on whether a
 * sub container is shown.
 */
data class HeaderComponentPrimaryData(
    val statusBarColor: Color,
    val isStatusBarLight: Boolean,
    val containerBackground: Color,
    val containerTopRadius: Float,
    val containerBorderWidth: Float,
    val containerBorderColor: Color,
    val containerBottomRadius: Float,
    val bottomPaddingWithSubContainer: Float,
    val bottomPaddingWithoutSubContainer: Float,
    val paddingBetweenTitleAndSubContainer: Float,
    val paddingTopSubContainer: Float,
    val startPadding: Float,
    val topPadding: Float,
    val endPadding: Float,
    val titleEndPadding: Float,
    val titleTextStyle: TextStyle,
    val titleColor: Color,
    val pillTextStartPadding: Float,
    val actionIconColorPressed: Color,
    val actionIconColorHovered: Color,
    val actionIconColorEnabled: Color,
    val actionIconColorDisabled: Color,
    val actionIconStateLayerColorPressed: Color,
    val actionIconStateLayerColorHovered: Color,
    val actionIconStateLayerRadius: Float,
    val actionIconPaddingBetween: Float,
    val subContainerBottomRadius: Float,
    val subContainerHorizontalPadding: Float,
    val subContainerTopPadding: Float,
    val subContainerBottomPadding: Float,
    val subContainerTextEndPadding: Float,
    val subContainerTextStyle: TextStyle,
    val subContainerTextColor: Color,
)
