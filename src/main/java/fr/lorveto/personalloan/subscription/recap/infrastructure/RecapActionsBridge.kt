/*
 * Forwards each action to a single PdfRecapInteractor call and keeps no state: start resets flags,
 * and the other no-argument actions each trigger one PDF load.
 */
package fr.lorveto.personalloan.subscription.recap.infrastructure

import fr.lorveto.personalloan.subscription.recap.interactor.PdfRecapInteractor

class RecapActionsBridge(private val interactor: PdfRecapInteractor) {
    fun start() {
        interactor.resetFlags()
    }

    fun confirm() {
        interactor.loadRecapPdf()
    }

    fun cancel() {
        interactor.loadInsurancePdf()
    }

    fun retry() {
        interactor.loadSummaryPdf()
    }

    fun refresh() {
        interactor.loadFinalPdf()
    }

    /**
     * The checked value goes to the accepted-terms setting.
     */
    fun setLoading(checked: Boolean) {
        interactor.setAcceptedTerms(checked)
    }

    fun setVisible(checked: Boolean) {
        interactor.setConsent(checked)
    }
}
