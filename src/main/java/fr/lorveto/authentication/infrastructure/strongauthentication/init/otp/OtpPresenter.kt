/*
 * Forwards send-code and cancel straight to OtpLoadInteractor, refreshing or resetting it.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.init.otp

import fr.lorveto.authentication.interactor.authentforte.otp.OtpLoadInteractor

class OtpPresenter(private val interactor: OtpLoadInteractor) {
    fun onSendCode() = interactor.refresh()
    fun onCancel() = interactor.resetAndPresent()
}
