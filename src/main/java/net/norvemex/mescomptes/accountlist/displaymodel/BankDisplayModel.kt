/*
 * An account-list cell holding a title, a date string and a drawable logo.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

import androidx.annotation.DrawableRes

internal data class BankDisplayModel(
        val title: String,
        val date: String,
        @DrawableRes val logoResId: Int
) : AccountListCellModel
