package fr.lorveto.cashback.subscription.checkpfm.infrastructure

/**
 * Relays each call unchanged to the view; holds no state.
 */
class CheckPfmPresenter(private val view: CheckPfmView) {

    fun showCheckPfm() {
        view.showCheckPfm()
    }

    fun showLoading() {
        view.showLoading()
    }

    fun openWebView(url: String) {
        view.openWebView(url)
    }

    fun openPdf(pdfUrl: String) {
        view.openPdf(pdfUrl)
    }

    fun closeScreen() {
        view.closeScreen()
    }

    fun showRetry() {
        view.showRetry()
    }


}
