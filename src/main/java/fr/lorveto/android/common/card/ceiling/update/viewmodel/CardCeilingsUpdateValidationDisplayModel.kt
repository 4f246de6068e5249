/*
 * Holds all strings for validating a ceiling change: date, label, card name and number, plain and
 * prefixed, accessibility text and both ceiling sentences.
 */
package fr.lorveto.android.common.card.ceiling.update.viewmodel

data class CardCeilingsUpdateValidationDisplayModel(
    val date: String,
    val label: String,
    val cardName: String,
    val cardNum: String,
    val cardNumPrefixed: String,
    val cardNumNameAccessibility: String,
    val withdrawalSentence: String,
    val paymentSentence: String
)
