/*
 * Wraps the ordered slider elements that make up a conditions slider.
 */
package fr.lorveto.mobileo.conditions.domain

data class ConditionsSlider(val sliderElements: List<SliderElement>)
