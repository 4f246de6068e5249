/*
 * Callback receiving an OTP ValidationFailure, implemented by OtpErrorMessagePresenter and
 * OtpErrorPresenter.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp

import fr.lorveto.authentication.interactor.authentforte.otp.OtpValidationInteractor.ValidationFailure

interface OtpErrorListener {
    fun onError(errorType: ValidationFailure)
}
