/*
 * Holds a detail's title and text plus a jsonUrl string, all three required.
 */
package fr.lorveto.hubproduct.card.infrastructure

data class DetailViewModel(
    val title: String,
    val text: String,
    val jsonUrl: String
)
