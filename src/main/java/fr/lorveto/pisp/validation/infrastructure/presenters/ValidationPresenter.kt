/*
 * Adds success and error confirmation to the base presenter; the same ValidationView is passed up,
 * so both layers drive one view.
 */
package fr.lorveto.pisp.validation.infrastructure.presenters

import fr.lorveto.pisp.validation.infrastructure.ValidationView

class ValidationPresenter(private val view: ValidationView) :
    BaseValidationPresenter(view) {

    fun confirmSuccess() = view.showSuccess()

    fun confirmError() = view.showError()
}
