/*
 * Maps interactor outcomes to MailResendCodeView calls. It reuses AddPhoneNumberView's address
 * model and turns network exceptions into display models through the shared ErrorPresenter.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure

import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberView
import fr.lorveto.shared.entity.phonenumber.PhoneNumberInfo
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException

class MailResendCodePresenter(
        private val baseErrorPresenter: ErrorPresenter,
        private val view: MailResendCodeView
) {

    fun showPhoneNumberInfo(phoneNumberInfo: PhoneNumberInfo) {
        // Name and address are trimmed, but postCode and city are not. The city line joins them
        // with one space, so postCode 75001 and city Paris give "75001 Paris".
        view.showPhoneNumberInfo(
                addressDisplayModel = AddPhoneNumberView.AddressDisplayModel(
                        name = phoneNumberInfo.userName.trim(),
                        address = phoneNumberInfo.address.trim(),
                        city = "${phoneNumberInfo.postCode} ${phoneNumberInfo.city}"))
    }

    fun showError(e: BnpNetworkException) {
        view.showError(baseErrorPresenter.toDisplayModel(e))
    }

    fun showExpiredCode() {
        view.showExpiredCode()
    }

    fun showBlockedPhoneNumber() {
        view.showBlockedPhoneNumber()
    }

    fun showCodeResent() {
        view.showCodeResent()
    }
}
