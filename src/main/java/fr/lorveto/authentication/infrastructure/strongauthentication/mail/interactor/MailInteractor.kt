/*
 * Reads the pending phone-number status from the session repository and routes it to one of three
 * MailViewPresenter outcomes.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mail.interactor

import fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure.MailViewPresenter
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository

class MailInteractor(private val phoneNumberStatusRepository: PhoneNumberSessionRepository,
                      private val presenter: MailViewPresenter) {

    fun checkPhoneNumberStatus() {
        // The status is read again on every call, and a null status is shown as not confirmed.
        when (phoneNumberStatusRepository.getPendingStatus()) {
            null -> {
                presenter.onNotConfirmed()
            }
            // These three statuses all lead to the phone-number update screen.
            PhoneStatus.TO_UPDATE , PhoneStatus.NOT_ACTIVE, PhoneStatus.NOT_CONFIRMED -> {
                presenter.onPhoneNumberUpdate()
            }
            else -> {
                // Any PhoneStatus value not listed above ends up on the not-active screen.
                presenter.onNotActive()
            }
        }.exhaustive
    }
}
