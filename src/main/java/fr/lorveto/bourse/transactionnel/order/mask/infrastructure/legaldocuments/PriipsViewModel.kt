/*
 * Holds the URL that LegalDocumentsPresenter passes to LegalDocumentsView.showPriips.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments

data class PriipsViewModel(
    val priipsUrl: String
)
