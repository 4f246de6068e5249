/*
 * Screen contract the mail confirmation presenter drives: popup, error, chosen address, dismissal.
 */
package fr.lorveto.beneficiaries.add.mail.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface MailConfirmationView {

    fun showConfirmationPopup(message: String)

    fun showError(error: ErrorDisplayModel)

    fun showAddress(address: String)

    fun dismiss()
}
