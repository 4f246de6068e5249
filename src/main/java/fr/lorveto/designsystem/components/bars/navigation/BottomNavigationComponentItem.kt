/*
 * Immutable description of one bottom-bar entry: two drawable icons, a route, a label and a click
 * callback.
 */
package fr.lorveto.designsystem.components.bars.navigation

import androidx.annotation.DrawableRes

data class BottomNavigationComponentItem(
        @DrawableRes val enabledIcon: Int,
        @DrawableRes val disabledIcon: Int,
        val route: String,
        val title: String,
        val onClick: () -> Boolean
)
