package fr.lorveto.cashback.subscription.checkpfm.infrastructure

/**
 * Screen operations the check-PFM flow can trigger; each is one terminal or transient UI state.
 */
interface CheckPfmView {
    fun showLoading()
    fun openPdf(pdfUrl: String)
    fun showRetry()
    fun openWebView(url: String)
    fun showCheckPfm()
    fun closeScreen()
}
