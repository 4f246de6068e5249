/*
 * Holds one strength entry as three required strings: picto, title and item.
 */
package fr.lorveto.hubproduct.card.domain

data class Strength(
    val picto: String,
    val title: String,
    val item: String,
)
