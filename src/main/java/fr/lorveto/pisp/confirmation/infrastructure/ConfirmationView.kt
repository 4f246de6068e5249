/*
 * Screen contract that the presenter drives with the two confirmation outcomes.
 */
package fr.lorveto.pisp.confirmation.infrastructure

interface ConfirmationView {

    fun showError()
    fun openRedirectUrl(redirectionURL: String)
}
