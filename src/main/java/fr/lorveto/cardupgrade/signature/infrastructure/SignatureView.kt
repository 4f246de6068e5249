/*
 * Screen callbacks through which SignaturePresenter shows progress, errors or moves onward.
 */
package fr.lorveto.cardupgrade.signature.infrastructure

interface SignatureView {

    fun showProgress()

    fun navigateNext()

    fun showErrorMessage()
}
