/*
 * Holds the colors and opacity that one navigation item state resolves to; only the two
 * illustrative icon colors may be null.
 */
package fr.lorveto.designsystem.components.lists

import androidx.compose.ui.graphics.Color

internal data class NavigationItemResources(
    val backgroundColor: Color,
    val titleColor: Color,
    val descriptionColor: Color,
    val illustrativeItemIconColor: Color?,
    val illustrativeItemIconContainerColor: Color?,
    val chevronColor: Color,
    val opacity: Float,
)
