/*
 * Turns interactor outcomes into CheckPfmView calls, one view method each. showLoading displays
 * ineligibility, closeScreen displays a general error, showRetry displays the PFM-required state
 * and showCheckPfm displays the already-enlisted state.
 */
package fr.lorveto.cashback.subscription.checkpfm.infrastructure

class CheckPfmPresenter(private val view: CheckPfmView) {

    fun showCheckPfm() {
        view.displayCashbackAlreadyEnlisted()
    }

    fun showLoading() {
        view.displayCashbackIneligibility()
    }

    fun openWebView(url: String) {
        view.displayCashbackSubscription(url)
    }

    fun openPdf(pdfUrl: String) {
        view.displayGdprPdf(pdfUrl)
    }

    fun closeScreen() {
        view.displayGeneralError()
    }

    fun showRetry() {
        view.displayRequirePFMEnabled()
    }


}
