/*
 * Sends each legal document to the presenter only when it is present, so absent documents cause no
 * presenter call.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.mask.domain.DiciPdf
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments.LegalDocumentsPresenter

class LegalDocumentsInteractor(private val presenter: LegalDocumentsPresenter) {

    fun presentLegalDocuments(
        pdfUrl: String?,
        diciUrl: DiciPdf?,
        priips: String?
    ) {
        if (pdfUrl != null && pdfUrl.isNotEmpty()) {
            presenter.showPdf(pdfUrl)
        }
        // The PDF link and the DICI url must also be non-empty to be shown.
        if (diciUrl != null && diciUrl.url.isNotEmpty()) {
            presenter.showDici(diciUrl)
        }
        // Only null is checked here, so an empty PRIIPs value is still shown.
        if (priips != null) {
            presenter.showPriips(priips)
        }
    }
}
