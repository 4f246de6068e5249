/*
 * Screen callbacks driven by the presenter; showErrorMessage receives a StringResources id.
 */
package fr.lorveto.demat.deactivation.infrastructure

interface DeactivationView {
    fun showNetworkError()
    fun showErrorMessage(messageId: Int)
    fun showFailure()
    fun showSuccess()
}
