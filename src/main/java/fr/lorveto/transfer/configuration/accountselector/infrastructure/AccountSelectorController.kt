/*
 * Forwards each account selector user action to the interactor as one call, and keeps no state of
 * its own.
 */
package fr.lorveto.transfer.configuration.accountselector.infrastructure

import fr.lorveto.transfer.configuration.accountselector.interactor.AccountSelectorInteractor

class AccountSelectorController(
    val interactor: AccountSelectorInteractor
) {

    fun loadAccounts() {
        interactor.loadAccountSelection()
    }

    /**
     * A refresh reloads only the debit accounts, whereas loadAccounts asks for the whole account
     * selection.
     */
    fun refreshAccounts() {
        interactor.loadDebitAccounts()
    }

    fun onCreditAccountSelected(accountId: String) {
        interactor.selectCreditAccount(accountId)
    }

    fun onDebitAccountSelected(accountId: String) {
        interactor.selectDebitAccount(accountId)
    }

}
