/*
 * Wraps each document URL in a view model for LegalDocumentsView, one method per document kind.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments

import fr.lorveto.bourse.transactionnel.order.mask.domain.DiciPdf

class LegalDocumentsPresenter(private val view: LegalDocumentsView) {

    /**
     * Cookies are joined with a semicolon and no space; an empty list gives an empty string.
     */
    fun showDici(diciPdf: DiciPdf) =
        view.showDici(DiciViewModel(diciPdf.url, diciPdf.cookies.joinToString(";")))

    fun showPdf(pdfUrl: String) =
        view.showPdf(CifViewModel(cifUrl = pdfUrl))

    fun showPriips(priipsUrl: String) {
        view.showPriips(PriipsViewModel(priipsUrl = priipsUrl))
    }
}
