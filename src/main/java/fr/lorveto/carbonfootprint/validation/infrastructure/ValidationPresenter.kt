/*
 * A thin pass-through: each presenter method forwards to exactly one ValidationView method,
 * passing the flag through unchanged where there is one, and it keeps no other state.
 */
package fr.lorveto.carbonfootprint.validation.infrastructure

class ValidationPresenter(private val view: ValidationView) {

    fun showMainScreen() {
        view.showCarbonFootprintScreen()
    }

    fun showError() {
        view.showErrorMessage()
    }

    fun showExtraBankingServices(shouldDisplayExtraBankingServices: Boolean) {
        view.displayExtraBankingServices(shouldDisplayExtraBankingServices)
    }

    fun hideContent() {
        view.hideProgress()
    }

}
