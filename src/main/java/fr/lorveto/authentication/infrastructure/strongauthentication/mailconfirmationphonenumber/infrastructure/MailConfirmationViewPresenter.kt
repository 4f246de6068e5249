/*
 * Turns the interactor's PhoneNumberStatus and CodeActivationResult values into
 * MailConfirmationView calls. Phone-status results show the formatted number or a blocked state,
 * and wrong or blocked codes get fixed error models built from string resources. Generic failures
 * on both paths are converted by the shared ErrorPresenter.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure

import android.content.res.Resources
import fr.lorveto.authentication.AuthStrings
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.interactor.MailConfirmationPhoneNumberInteractor.CodeActivationResult
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.interactor.MailConfirmationPhoneNumberInteractor.PhoneNumberStatus
import fr.lorveto.shared.entity.phonenumber.PhoneNumberInfo
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter

class MailConfirmationViewPresenter(
        private val view: MailConfirmationView,
        private val baseErrorPresenter: ErrorPresenter,
        private val resources: Resources
) {
    /**
     * Success and Expired both format the number the same way, but Success goes to the
     * masked-number view and Expired to the plain one.
     */
    fun handleActivationResponse(response: PhoneNumberStatus) {
        when (response) {
            is PhoneNumberStatus.Success -> view.showMaskedPhoneNumber(formatPhoneNumber(response.phoneNumberInfo))
            PhoneNumberStatus.Blocked -> view.showBlockedError(null)
            is PhoneNumberStatus.Expired -> view.showPhoneNumber(formatPhoneNumber(response.phoneNumberInfo))
            is PhoneNumberStatus.Failure -> view.showError(baseErrorPresenter.toDisplayModel(response.e))
        }
    }

    fun handleResendResponse(response: CodeActivationResult) {
        when (response) {
            // The wrong-code and blocked-code models use literal codes "-82" and "-83" with an
            // empty second field and localized text.
            CodeActivationResult.CodeActivationSuccess -> view.showActivationSuccess()
            is CodeActivationResult.BadCodePhoneActivation -> view.showIncorrectCode(ErrorDisplayModel("-82", "",
                    resources.getString(AuthStrings.activationCodeIncorrect)))
            is CodeActivationResult.BlockedCodePhoneActivation -> view.showBlockedError(ErrorDisplayModel("-83", "",
                    resources.getString(AuthStrings.activationCodeBlocked)))
            is CodeActivationResult.Failure -> view.showError(baseErrorPresenter.toDisplayModel(response.e))
        }
    }

    /**
     * For example, phoneCode 33 and phoneNumber "612345678" give "+33 612345678". No extra spacing
     * or masking is applied here.
     */
    private fun formatPhoneNumber(phoneNumberInfo: PhoneNumberInfo) = "+${phoneNumberInfo.phoneCode} ${phoneNumberInfo.phoneNumber}"

    companion object
}
