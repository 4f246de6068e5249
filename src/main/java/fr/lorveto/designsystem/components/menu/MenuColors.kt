package fr.lorveto.designsystem.components.menu

import androidx.compose.ui.graphics.Color

/**
 * A class to store and represent the colors of a menu item.
 *
 * @param title Color of the menu item's title
 * @param leftIcon Color of the menu item's left icon.
 * @param selectionIcon Color of the menu item's selection indicator.
 * @param containerBackgroundColor Color of the menu item's container.
 */
data class MenuColors(
        val title: Color,
        val leftIcon: Color,
        val selectionIcon: Color,
        val containerBackgroundColor: Color,
)
