package fr.lorveto.android.common.card.ceiling.update.viewmodel

import androidx.annotation.DrawableRes

/**
 * Use to display card ceiling update screen
 *
 * @param withdrawalValue - Withdrawal ceiling
 * @param paymentValue - Payment ceiling
 * @param defaultDate - Default date of the ceiling update
 * @param oneWithdrawal - if the cancel withdrawal button is diplayed
 * @param onePayment - if the cancel payment button is displayed
 * @param cardNum - the card num
 * */
data class CardCeilingsUpdateDisplayModel(
    val withdrawalValue: String,
    val paymentValue: String,
    val defaultDate: String,
    val oneWithdrawal: Boolean,
    val onePayment: Boolean,
    val cardName: String,
    val cardNum: String,
    val canChangeDate: Boolean,
    val isVirtual: Boolean,
    @DrawableRes val cardVisualResId: Int,
    val cardNumAccessibility: String,
    val paymentAccessibility: String,
    val withdrawalAccessibility: String
)
