/*
 * Forwards the screen's load and select-by-label requests to AccountSelectionInteractor, which
 * answers through AccountListPresenter.
 */
package fr.lorveto.pisp.account.infrastructure

import fr.lorveto.pisp.account.interactor.AccountSelectionInteractor

class AccountSelectionPresenter(
    private val interactor: AccountSelectionInteractor
) {

    fun showAccounts() {
        interactor.loadAccounts()
    }

    fun selectAccount(accountLabel: String) {
        interactor.selectAccount(accountLabel)
    }

}
