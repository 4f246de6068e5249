/*
 * Formats messages and errors for the mail confirmation screen and forwards them to its view; it
 * keeps no state, so each call maps straight to one view method.
 */
package fr.lorveto.beneficiaries.add.mail.infrastructure

import android.content.res.Resources

import fr.lorveto.beneficiaries.R
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.network.exception.BnpNetworkException

class MailConfirmationPresenter(
    private val view: MailConfirmationView,
    private val errorPresenter: ErrorProvider,
    private val resources: Resources
) {
    fun showAddressConfirmation(address: String) {
        // The localized string serves as a format pattern, and the address is substituted into it.
        val message = resources.getString(R.string.confirmation_popup_message)
        view.showConfirmationPopup(String.format(message, address))
    }

    fun showError(exception: BnpNetworkException) {
        view.showError(errorPresenter.toError(exception))
    }

    fun dismiss() {
        view.dismiss()
    }

    fun onAddressSelected(address: String) {
        view.showAddress(address)
    }
}
