/*
 * Forwards the two user actions, selecting one account or loading all, straight to the account
 * interactor.
 */
package fr.lorveto.mobileo.account.infrastructure

import fr.lorveto.mobileo.account.interactors.AccountInteractor

class AccountActions(private val interactor: AccountInteractor) {

    fun selectAccount(accountId: String) {
        interactor.showAccount(accountId)
    }

    fun loadAccounts() {
        interactor.showAccounts()
    }
}
