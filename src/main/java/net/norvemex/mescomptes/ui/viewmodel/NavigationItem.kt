package net.norvemex.mescomptes.ui.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.norvemex.mescomptes.R

/**
 * The toolbar's navigation button: its icon and the label that screen readers announce.
 */
enum class NavigationItem(@DrawableRes val iconRes: Int, @StringRes val contentDescriptionRes: Int) {
    BackButton(R.drawable.ic_arrow_back_white_24dp, R.string.accessibility_back_menu),
    CloseButton(R.drawable.ic_close, R.string.accessibility_close_menu)
}
