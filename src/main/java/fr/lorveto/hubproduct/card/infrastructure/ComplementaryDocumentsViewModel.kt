/*
 * Pairs a section title with its list of DocumentViewModel entries.
 */
package fr.lorveto.hubproduct.card.infrastructure

data class ComplementaryDocumentsViewModel(
    val title: String,
    val documents: List<DocumentViewModel>
)
