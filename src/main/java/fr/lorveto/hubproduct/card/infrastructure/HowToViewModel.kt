/*
 * Groups a title and subtitle with a list of StepViewModel steps.
 */
package fr.lorveto.hubproduct.card.infrastructure

data class HowToViewModel(
    val title: String,
    val subTitle: String,
    val steps: List<StepViewModel>
)
