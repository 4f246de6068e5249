package fr.lorveto.designsystem.components.lists

import androidx.compose.ui.graphics.Color

/**
 * Data class representing an icon in a navigation item.
 *
 * @property drawable Resource ID of the drawable.
 * @property color Optional color for the icon.
 * @property onClick Optional callback when the icon is clicked.
 */
data class NavigationItemIcon(
    val drawable: Int,
    val color: Color? = null,
    val onClick: (() -> Unit)? = null
)
