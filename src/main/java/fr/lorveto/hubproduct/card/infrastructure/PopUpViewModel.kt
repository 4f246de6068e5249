/*
 * Holds the pop-up's text fields; displayCallback defaults to false and name to null when omitted.
 */
package fr.lorveto.hubproduct.card.infrastructure

data class PopUpViewModel(
    val title: String,
    val number: String,
    val pictureUrl: String,
    val hours: String,
    val content: String,
    val displayCallback: Boolean = false,
    val name: String? = null,
)
