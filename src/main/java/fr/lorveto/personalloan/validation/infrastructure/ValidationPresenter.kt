/*
 * Forwards success and error outcomes unchanged to the validation view.
 */
package fr.lorveto.personalloan.validation.infrastructure

class ValidationPresenter(private val view: ValidationView) {
    fun showSuccess() = view.showSuccess()
    fun showError() = view.showError()
}
