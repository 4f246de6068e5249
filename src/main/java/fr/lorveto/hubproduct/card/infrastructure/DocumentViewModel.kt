/*
 * Couples a document title with the pdfUrl string it points to.
 */
package fr.lorveto.hubproduct.card.infrastructure

data class DocumentViewModel(
    val title: String,
    val pdfUrl: String
)
