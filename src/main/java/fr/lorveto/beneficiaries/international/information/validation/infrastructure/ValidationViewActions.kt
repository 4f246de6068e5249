/*
 * Forwards each of the four display calls unchanged to the wrapped ValidationView;
 * ValidationInteractor reaches the view through this class.
 */
package fr.lorveto.beneficiaries.international.information.validation.infrastructure

class ValidationViewActions(private val view: ValidationView) {

    fun showFieldError() {
        view.showFieldError()
    }


    fun showHiddenFieldError() {
        view.showHiddenFieldError()
    }

    fun showValidState() {
        view.showValidState()
    }


    fun hideErrors() {
        view.hideErrors()
    }


}
