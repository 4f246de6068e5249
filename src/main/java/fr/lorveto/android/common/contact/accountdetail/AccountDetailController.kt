/*
 * Turns the two AccountDetailListener actions into calls on the account-detail interactor, passing
 * each message id through unchanged.
 */
package fr.lorveto.android.common.contact.accountdetail

import fr.lorveto.core.interactors.contact.accountdetail.AccountDetailInteractor

class AccountDetailController(private val interactor: AccountDetailInteractor) : AccountDetailListener {
    override fun openMessage(messageId: String) {
        interactor.deleteContact(messageId)
    }

    override fun archiveMessage(messageId:String) {
        interactor.updateContact(messageId)
    }
}
