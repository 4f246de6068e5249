/*
 * Screen contract for the validation step, used by StrongAuthenticationPresenter to show
 * activation states, errors, confirmation or dismissal.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface StrongAuthenticationValidationView {

    fun showNotActivated()

    fun showActivateOnOtherDevice()

    fun showError(errorProvider: ErrorDisplayModel)

    fun showOldNotActivated()

    fun dismiss()

    fun showConfirmation(transactionId: String)
}
