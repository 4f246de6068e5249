/*
 * Holds a ceiling change summary: card number, name and visual, payment and withdrawal sentences,
 * the date, and a string resource id for the confirmation text.
 */
package fr.lorveto.android.common.card.ceiling.update.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CardCeilingsUpdateResumeDisplayModel(
    val cardNum: String,
    val cardNumAccessibility: String,
    val cardName: String,
    val paymentSentence: String,
    val withdrawalSentence: String,
    val date: String,
    val isVirtual: Boolean,
    @DrawableRes val visual: Int,
    @StringRes val modifCeilingConfirmationTextId: Int
)
