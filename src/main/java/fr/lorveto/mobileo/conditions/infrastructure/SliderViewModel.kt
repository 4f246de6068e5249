/*
 * Holds the ordered list of entries that make up a slider.
 */
package fr.lorveto.mobileo.conditions.infrastructure

data class SliderViewModel(
    val elements: List<SliderElementViewModel>
)
