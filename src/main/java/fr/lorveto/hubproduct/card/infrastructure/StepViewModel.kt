/*
 * Holds one numbered how-to step, built by CardPresenter.mapSteps.
 */
package fr.lorveto.hubproduct.card.infrastructure

data class StepViewModel(
    val number: Int,
    val title: String,
    val text: String,
)
