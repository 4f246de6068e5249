/*
 * Holds one highlighted strength, built by CardPresenter.mapDetails.
 */
package fr.lorveto.hubproduct.card.infrastructure

data class StrengthViewModel(
    val picto: String,
    val title: String,
    val item: String,
)
