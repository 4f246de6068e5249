/*
 * Holds one card's ceilings ready for display. It keeps the presenter's preformatted strings
 * alongside the raw integer percentages and ceiling amounts, plus a nullable formatted end date.
 */
package fr.lorveto.android.common.card.ceiling

data class CardCeilingsDisplayModel (
    val withdrawalCeilingSentence : String,
    val withdrawalCeiling : String,
    val paymentCeilingSentence : String,
    val paymentCeiling : String,
    val withdrawalPercentage : String,
    val paymentPercentage : String,
    val withdrawalPercentageValue: Int,
    val paymentPercentageValue: Int,
    val paymentValue: Int,
    val withdrawalValue: Int,
    val endDate: String?)
