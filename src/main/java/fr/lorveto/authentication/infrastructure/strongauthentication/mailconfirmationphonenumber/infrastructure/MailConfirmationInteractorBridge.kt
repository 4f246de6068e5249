/*
 * Connects the screen to MailConfirmationPhoneNumberInteractor. Submitting a code runs activation,
 * and resending runs the phone-number check again.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure

import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.interactor.MailConfirmationPhoneNumberInteractor

class MailConfirmationInteractorBridge(private val interactor: MailConfirmationPhoneNumberInteractor) {
    fun submitActivationCode(codeActivation: String) = interactor.activateCode(codeActivation)
    fun resendActivationCode() = interactor.checkPhoneNumber()
}
