/*
 * Loads upgrade documents and passes each result to the view as a URL string. Only loadDocument
 * turns a network failure into a full error display. The other three loaders show a plain
 * unavailable state on failure.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.pdf

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.card.CardUpgradeInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException

class PdfPresenterImpl(private val view: PdfView,
                       private val interactor: CardUpgradeInteractor,
                       private val errorPresenter: ErrorProvider
) : PdfPresenter {

    override fun loadDocument() {
        try {
            // The upgrade text from the interactor is passed to showPdf, which takes a URL.
            view.showPdf(interactor.getUpgradeText())
        } catch (e: BnpNetworkException) {
            // A failure here becomes a detailed error model.
            view.showError(errorPresenter.toError(e))
        }
    }

    override fun loadAlternateDocument() {
        try {
            view.showPdf(interactor.getTermsUrl())
        } catch (e: BnpNetworkException) {
            // For the terms, PDF and contract documents, failures show only an unavailable state,
            // without details.
            view.showPdfUnavailable()
        }
    }

    override fun loadThirdDocument() {
        try {
            view.showPdf(interactor.getPdfUrl())
        } catch (e: BnpNetworkException) {
            view.showPdfUnavailable()
        }
    }

    override fun loadFourthDocument() {
        try {
            view.showPdf(interactor.getContractUrl())
        } catch (e: BnpNetworkException) {
            view.showPdfUnavailable()
        }
    }
}
