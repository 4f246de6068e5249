/*
 * Forwards each screen action unchanged to MailResendCodeInteractor, which does the work and
 * drives the presenter. Neither method returns a result.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure

import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.MailResendCodeInteractor

class MailResendCodeController(private val interactor: MailResendCodeInteractor) {

    fun fetchPhoneNumberInfo() {
        interactor.fetchPhoneNumberInfo()
    }

    fun resendCode() {
        interactor.resendCode()
    }
}
