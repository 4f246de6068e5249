package net.norvemex.mescomptes.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A drawer menu entry as the menu rows show it: its title and its icon.
 */
interface BadgeCounter {
    @get:StringRes
    val menuTitleRes: Int

    @get:DrawableRes
    val menuIconRes: Int
}
