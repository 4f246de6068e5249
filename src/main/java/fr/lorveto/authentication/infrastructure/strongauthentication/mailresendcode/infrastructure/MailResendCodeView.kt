/*
 * Lists the screen updates that MailResendCodePresenter drives: address details, a resent or
 * expired code, a blocked number, or an error already shaped for display.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure

import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberView
import fr.lorveto.shared.error.ErrorDisplayModel

interface MailResendCodeView {

    fun showPhoneNumberInfo(addressDisplayModel: AddPhoneNumberView.AddressDisplayModel)

    fun showCodeResent()

    fun showExpiredCode()

    fun showError(errorDisplayModel: ErrorDisplayModel)

    fun showBlockedPhoneNumber()

}
