/*
 * Holds a title and a possibly absent list of tip categories for display.
 */
package fr.lorveto.hubproduct.newhub.presenter

data class TipDisplayModel(val title: String?, val tips: List<TipCategoryDisplayModel>?)
