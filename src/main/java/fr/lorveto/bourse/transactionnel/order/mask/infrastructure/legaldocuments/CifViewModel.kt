/*
 * Holds the URL of the document shown through LegalDocumentsView.showPdf.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments

data class CifViewModel(
    val cifUrl: String
)
