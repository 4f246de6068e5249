/*
 * Screen contract MailConfirmationViewPresenter drives. showBlockedError accepts null because the
 * phone-status path passes none, while code activation supplies a model.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface MailConfirmationView {
    fun showActivationSuccess()
    fun showError(error: ErrorDisplayModel)
    fun showMaskedPhoneNumber(phoneNumber: String)
    fun showBlockedError(error: ErrorDisplayModel?)
    fun showIncorrectCode(error: ErrorDisplayModel)
    fun showPhoneNumber(phoneNumber: String)
}
