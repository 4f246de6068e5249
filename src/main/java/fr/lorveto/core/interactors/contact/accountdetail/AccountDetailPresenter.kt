/*
 * Receives the account-detail interactor's outcomes: one contact to display, a deletion success,
 * or a network error.
 */
package fr.lorveto.core.interactors.contact.accountdetail

import fr.lorveto.core.entity.contact.MessageDetail
import fr.lorveto.shared.network.exception.BnpNetworkException

interface AccountDetailPresenter {
    fun showError(error: BnpNetworkException)
    fun showSuccess()
    fun showContact(message: MessageDetail)
}
