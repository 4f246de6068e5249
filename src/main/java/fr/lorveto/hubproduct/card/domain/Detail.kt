/*
 * One highlighting detail, holding a title, its text and a JSON URL.
 */
package fr.lorveto.hubproduct.card.domain

data class Detail(val title: String, val text: String, val jsonUrl: String)
