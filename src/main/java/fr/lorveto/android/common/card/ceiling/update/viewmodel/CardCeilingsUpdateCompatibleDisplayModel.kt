/*
 * Holds a list of ceiling options together with one Int value.
 */
package fr.lorveto.android.common.card.ceiling.update.viewmodel

data class CardCeilingsUpdateCompatibleDisplayModel(
    val listPossibility: List<CardCeilingsUpdatePossibilityDisplayModel>,
    val value: Int
)
