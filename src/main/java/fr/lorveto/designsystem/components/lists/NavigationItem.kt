package fr.lorveto.designsystem.components.lists

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * Data class representing a navigation item in a list.
 *
 * @property illustrationIcon Optional illustration icon.
 * @property illustrativeIconFromUrl Optional painter for an icon loaded from a URL.
 * @property navigationIcon Optional navigation icon.
 * @property header Main text of the item.
 * @property body Optional secondary text.
 * @property topItemPill Optional pill component for the top item.
 * @property topItemStatus Optional status component for the top item.
 * @property headerPill Optional pill component for the header.
 * @property headerStatus Optional status component for the header.
 * @property bodyPill Optional pill component for the body.
 * @property bodyStatus Optional status component for the body.
 */
data class NavigationItem(
    val illustrationIcon: NavigationItemIcon? = null,
    val illustrativeIconFromUrl: Painter? = null,
    val navigationIcon: NavigationItemIcon? = null,
    val header: String,
    val body: String? = null,
    val topItemPill: @Composable (() -> Unit)? = null,
    val topItemStatus: @Composable (() -> Unit)? = null,
    val headerPill: @Composable (() -> Unit)? = null,
    val headerStatus: @Composable (() -> Unit)? = null,
    val bodyPill: @Composable (() -> Unit)? = null,
    val bodyStatus: @Composable (() -> Unit)? = null,
)
