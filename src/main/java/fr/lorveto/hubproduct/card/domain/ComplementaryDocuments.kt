/*
 * A titled group of Document entries, each a title and PDF URL.
 */
package fr.lorveto.hubproduct.card.domain

data class ComplementaryDocuments(val title: String, val documents: List<Document>)
