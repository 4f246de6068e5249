/*
 * Maps back and home actions directly onto ConfirmationNavigationView navigation calls.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.confirmation

class ConfirmationNavigationPresenter(private val view: ConfirmationNavigationView) {

    fun onGoBack() {
        view.navigateBack()
    }

    fun onGoHome() {
        view.navigateHome()
    }
}
