/*
 * A thin controller that forwards show and hide requests for the validation error to its
 * ValidationView.
 */
package fr.lorveto.transfer.configuration.additionaldata.validation.infrastructure

class ValidationViewController(private val view: ValidationView) {

    fun hideValidationError() {
        view.hideError()
    }


    fun showValidationError() {
        view.showError()
    }
}
