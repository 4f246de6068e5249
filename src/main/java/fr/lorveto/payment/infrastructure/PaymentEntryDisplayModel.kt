package fr.lorveto.payment.infrastructure

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * View model use in the UI
 */
data class PaymentEntryDisplayModel(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    val type: PaymentMethod
)
