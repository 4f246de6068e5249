package fr.lorveto.payment.check.infrastructure

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Model use in the UI
 */
data class CheckItemDisplayModel(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val type: CheckEntryType
)
