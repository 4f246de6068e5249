/*
 * Listener that ignores the failure kind and only clears the error shown on the OtpRetryView.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp

import fr.lorveto.authentication.interactor.authentforte.otp.OtpValidationInteractor.ValidationFailure

class OtpErrorPresenter(val view: OtpRetryView) : OtpErrorListener {

    override fun onError(errorType: ValidationFailure) {
        view.clearError()
    }
}
