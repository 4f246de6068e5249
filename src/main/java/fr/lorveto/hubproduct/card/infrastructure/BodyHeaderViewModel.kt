/*
 * Groups five header strings, any of which may be null when absent.
 */
package fr.lorveto.hubproduct.card.infrastructure

data class BodyHeaderViewModel(
    val image: String?,
    val title: String?,
    val mainText: String?,
    val secondaryText: String?,
    val supText: String?,
)
