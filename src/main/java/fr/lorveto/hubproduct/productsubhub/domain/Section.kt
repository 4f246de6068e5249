/*
 * A titled group of elements, kept in the order of the list.
 */
package fr.lorveto.hubproduct.productsubhub.domain

data class Section(val title: String,
                   val elements: List<Element>) {
}
