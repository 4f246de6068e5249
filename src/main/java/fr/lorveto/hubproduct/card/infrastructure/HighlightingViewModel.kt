/*
 * Holds an optional title with nullable lists of strengths and details.
 */
package fr.lorveto.hubproduct.card.infrastructure

data class HighlightingViewModel(
    val title: String?,
    val strengths: List<StrengthViewModel>?,
    val details: List<DetailViewModel>?
)
