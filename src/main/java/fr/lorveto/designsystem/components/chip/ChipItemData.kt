package fr.lorveto.designsystem.components.chip

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState

/**
 * One chip of a [ChipsComponent] row: its label, click handler, optional icons, enabled flag and
 * its observable selection, which the row updates on click.
 */
data class ChipItemData(
    @StringRes val titleResId: Int,
    val onClick: () -> Unit = {},
    @DrawableRes val leftIcon: Int? = null,
    @DrawableRes val rightIcon: Int? = null,
    val enabled: Boolean = true,
    val isSelected: MutableState<Boolean>,
)

/**
 * How clicks change the selection of a chip row: one chip at a time, or each chip on its own.
 */
enum class ChipSelectionMode {
    UNIQUE,
    MULTIPLE,
}

/**
 * Colours and label style of a chip in one state.
 */
data class ChipResources(
    val labelColor: androidx.compose.ui.graphics.Color,
    val backgroundColor: androidx.compose.ui.graphics.Color,
    val borderColor: androidx.compose.ui.graphics.Color,
    val rightIconColor: androidx.compose.ui.graphics.Color,
    val leftIconColor: androidx.compose.ui.graphics.Color,
    val labelFontStyle: androidx.compose.ui.text.TextStyle,
)
