/*
 * Holds every styling value for a secondary top header: status bar, container background, border
 * and corner radii, paddings, title, back and action icons, action text and a sub-container below
 * the title. Icon and action-text colors come in one value per interaction state, with state-layer
 * colors only for pressed and hovered.
 */
package fr.lorveto.designsystem.components.bars.top.secondary

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * No parameter has a default, so a caller must supply all values at construction. Being a data
 * class, it compares by value and offers copy() to derive a variant by overriding only a few
 * fields.
 */
data class HeaderComponentSecondaryData(
    val statusBarColor: Color,
    val isStatusBarLight: Boolean,

    val containerBackground: Color,
    val containerTopRadius: Float,
    val containerBorderWidth: Float,
    val containerBorderColor: Color,
    val containerBottomRadius: Float,

    val startPadding: Float,
    val topPadding: Float,
    val endPadding: Float,
    val bottomPadding: Float,
    val paddingBetweenTitleAndSubContainer: Float,

    val titleHorizontalPadding: Float,
    val titleTextStyle: TextStyle,
    val titleColor: Color,


    val backIconColorPressed: Color,
    val backIconColorHovered: Color,
    val backIconColorEnabled: Color,
    val backIconColorDisabled: Color,

    val backIconStateLayerColorPressed: Color,
    val backIconStateLayerColorHovered: Color,

    val backIconStateLayerRadius: Float,

    val actionIconColorPressed: Color,
    val actionIconColorHovered: Color,
    val actionIconColorEnabled: Color,
    val actionIconColorDisabled: Color,

    val actionIconStateLayerColorPressed: Color,
    val actionIconStateLayerColorHovered: Color,

    val actionIconStateLayerRadius: Float,
    val actionIconPaddingBetween: Float,

    val actionTextRightPadding: Float,
    val actionTextTextStyle: TextStyle,

    val actionTextColorHovered: Color,
    val actionTextColorPressed: Color,
    val actionTextColorEnabled: Color,
    val actionTextColorDisabled: Color,

    val subContainerBottomRadius: Float,
    val subContainerStartPadding: Float,
    val subContainerTopPadding: Float,
    val subContainerEndPadding: Float,
    val subContainerBottomPadding: Float,

    val subContainerTextStyle: TextStyle,
    val subContainerTextColor: Color,
    val subContainerBackground: Color,
)
