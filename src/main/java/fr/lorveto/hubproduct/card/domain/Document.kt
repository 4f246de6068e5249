/*
 * A document given by its title and the URL of its PDF.
 */
package fr.lorveto.hubproduct.card.domain

data class Document(val title: String, val pdfUrl: String)
