/*
 * Routes a ValidationFailure to the OtpErrorListener, while clearing the error and resetting the
 * code input go straight to the OtpRetryView.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp

import fr.lorveto.authentication.interactor.authentforte.otp.OtpValidationInteractor.ValidationFailure

class OtpErrorController(val view: OtpRetryView, val errorPresenter: OtpErrorListener) {

    fun handleError(errorType: ValidationFailure) {
        errorPresenter.onError(errorType)
    }

    fun clearError() {
        view.clearError()
    }

    fun resetCodeInput() {
        view.resetCodeInput()
    }
}
