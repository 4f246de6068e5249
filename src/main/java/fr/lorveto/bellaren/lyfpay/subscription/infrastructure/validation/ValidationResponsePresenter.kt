/*
 * Maps a ValidationResult onto ValidationView. The trailing exhaustive makes the when an
 * expression, so a new ValidationResult subtype will not compile until it gets a branch.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation

import fr.lorveto.shared.exhaustive

class ValidationResponsePresenter(private val view: ValidationView) {

    fun onResponse(response: ValidationResult) {
        when (response) {
            is ValidationResult.ValidationSuccess -> view.showSuccess()
            is ValidationResult.ConfirmationFailure -> view.onError()
        }.exhaustive
    }
}
