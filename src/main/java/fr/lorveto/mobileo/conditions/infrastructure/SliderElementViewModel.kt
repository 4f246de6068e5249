/*
 * Holds one slider entry's picture URL and its display text.
 */
package fr.lorveto.mobileo.conditions.infrastructure

data class SliderElementViewModel(
    val pictureUrl: String,
    val text: String
)
