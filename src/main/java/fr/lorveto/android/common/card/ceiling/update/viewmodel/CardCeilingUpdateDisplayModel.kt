/*
 * Holds the sentence, accessibility text and flags one ceiling-editing view needs to render.
 */
package fr.lorveto.android.common.card.ceiling.update.viewmodel

data class CardCeilingUpdateDisplayModel(
    val sentence: String,
    val shouldDisplayOppositionMessage: Boolean,
    val shouldDisplayIncompatibleWithdrawalWithPayment: Boolean,
    val accessibility: String,
    val shouldEnableNextStepButton: Boolean,
)
