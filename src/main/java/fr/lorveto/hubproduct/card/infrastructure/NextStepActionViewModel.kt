/*
 * Names an action label and its map of string parameters keyed by string.
 */
package fr.lorveto.hubproduct.card.infrastructure

data class NextStepActionViewModel(
    val actionLabel: String,
    val actionParams: Map<String, String>
)
