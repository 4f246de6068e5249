/*
 * The six display callbacks that the check-PFM screen implements and that CheckPfmPresenter calls.
 */
package fr.lorveto.cashback.subscription.checkpfm.infrastructure

interface CheckPfmView {
    fun displayCashbackIneligibility()
    fun displayGdprPdf(pdfUrl: String)
    fun displayRequirePFMEnabled()
    fun displayCashbackSubscription(webViewUrl: String)
    fun displayCashbackAlreadyEnlisted()
    fun displayGeneralError()
}
