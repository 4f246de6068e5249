/*
 * One numbered step, carrying its number, title and text, all non-null.
 */
package fr.lorveto.hubproduct.card.domain

data class Step(val number: Int, val title: String, val text: String)
