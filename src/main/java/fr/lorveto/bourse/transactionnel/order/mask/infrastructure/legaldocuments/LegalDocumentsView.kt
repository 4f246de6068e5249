/*
 * Shows the three legal documents LegalDocumentsPresenter prepares, each from its view model.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments

interface LegalDocumentsView {
    fun showPriips(priipsViewModel: PriipsViewModel)
    fun showDici(diciViewModel: DiciViewModel)
    fun showPdf(cifViewModel: CifViewModel)
}
