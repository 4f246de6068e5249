package fr.lorveto.transfer.configuration.accountselector.infrastructure

import fr.lorveto.transfer.configuration.accountselector.interactor.AccountSelectorInteractor

/**
 * Forwards view events to the interactor without adding any logic of its own.
 */
class AccountSelectorController(
    val interactor: AccountSelectorInteractor
) {

    fun loadAccounts() {
        interactor.loadAccountSelection()
    }

    fun refreshAccounts() {
        interactor.loadDebitAccounts()
    }

    /**
     * A debit pick is passed on as selectCreditAccount with the same id.
     */
    fun onDebitAccountSelected(accountId: String) {
        interactor.selectCreditAccount(accountId)
    }

    /**
     * A credit pick is passed on as selectDebitAccount with the same id.
     */
    fun onCreditAccountSelected(accountId: String) {
        interactor.selectDebitAccount(accountId)
    }

}
