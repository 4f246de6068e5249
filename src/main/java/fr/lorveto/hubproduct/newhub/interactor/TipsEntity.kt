/*
 * Holds an optional title, subtitle and list of tip categories.
 */
package fr.lorveto.hubproduct.newhub.interactor

data class TipsEntity(
    val title: String?,
    val subtitle: String?,
    val tips: List<TipCategory>?
)
