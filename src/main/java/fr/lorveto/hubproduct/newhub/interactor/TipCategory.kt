/*
 * Holds the optional picto, title and template of one tip category.
 */
package fr.lorveto.hubproduct.newhub.interactor

data class TipCategory(
    val picto: String?,
    val title: String?,
    val template: String?
)
