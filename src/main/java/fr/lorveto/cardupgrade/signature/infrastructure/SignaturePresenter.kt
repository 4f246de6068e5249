/*
 * Forwards the signature outcomes of error, waiting and completion to a SignatureView screen.
 */
package fr.lorveto.cardupgrade.signature.infrastructure

class SignaturePresenter(private val view: SignatureView) {

    fun showError() = view.showErrorMessage()

    fun showLoading() = view.showProgress()

    fun onSignatureDone() = view.navigateNext()
}
