/*
 * One suggestion row: the label shown and its image id; zero disables clicks.
 */
package fr.lorveto.atmfinder.agencies.view

data class AutoCompleteDisplayModel(val label: String, val drawableRes: Int)
