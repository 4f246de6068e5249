/*
 * Carries an action's picto, text and url, with a ButtonType that may be null.
 */
package fr.lorveto.hubproduct.card.infrastructure

data class ActionUrlViewModel(
    val type: ButtonType?,
    val picto: String,
    val text: String,
    val url: String
)
