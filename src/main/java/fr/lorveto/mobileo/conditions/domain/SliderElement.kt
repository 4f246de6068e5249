/*
 * Pairs a picture string with its accompanying text for one slider entry.
 */
package fr.lorveto.mobileo.conditions.domain

data class SliderElement(val picture: String, val text: String)
