/*
 * Groups a title, description, amount string with its text style, and two optional fields that
 * default to null.
 */
package fr.lorveto.designsystem.components.project.rop

import androidx.compose.ui.text.TextStyle

data class RopItemData(
    val title: String,
    val description: String,
    val amount: String,
    val amountTextStyle: TextStyle,
    val papernestInfo: String? = null,
    val category: CategoryData? = null,
)
