/*
 * Holds one ceiling option: its Int value, the sentence to show, and whether it is possible.
 */
package fr.lorveto.android.common.card.ceiling.update.viewmodel

data class CardCeilingsUpdatePossibilityDisplayModel(
    val ceilingValue: Int,
    val ceilingSentence: String,
    val possibility: Boolean
)
