/*
 * Fetches the stored phone-number details, or asks for a new code, through PhoneNumberInteractor.
 * Each outcome is reported to MailResendCodePresenter as a view call instead of a return value.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode

import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure.MailResendCodePresenter
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor.PhoneNumberAlreadyUpdatedException
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor.PhoneNumberNotActiveException
import fr.lorveto.shared.network.exception.BnpNetworkException

class MailResendCodeInteractor(
        private val phoneNumberInteractor: PhoneNumberInteractor,
        private val presenter: MailResendCodePresenter) {

    fun fetchPhoneNumberInfo() {
        try {
            presenter.showPhoneNumberInfo(phoneNumberInteractor.phoneNumberDetails)
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        }
    }

    fun resendCode() {
        try {
            // showCodeResent is reached only if requestUpdate returns normally. An already updated
            // number is shown as blocked, and an inactive one as an expired code.
            phoneNumberInteractor.requestUpdate()
            presenter.showCodeResent()
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        } catch (e: PhoneNumberAlreadyUpdatedException) {
            presenter.showBlockedPhoneNumber()
        } catch (e: PhoneNumberNotActiveException) {
            presenter.showExpiredCode()
        }
    }
}
