/*
 * Serves account selection from the shared PispTransferState. Loading shows its debtorAccounts
 * list, and selecting stores the first account whose label matches as debtorAccountSelected.
 */
package fr.lorveto.pisp.account.interactor

import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.account.infrastructure.AccountListPresenter

class AccountSelectionInteractor(
    private val inMemoryStore: PispTransferState,
    private val presenter: AccountListPresenter
) {

    fun loadAccounts() {
        presenter.showAccounts(accounts = inMemoryStore.debtorAccounts)
    }

    fun selectAccount(accountLabel: String) {
        val debtorAccount = inMemoryStore.debtorAccounts.firstOrNull { it.label == accountLabel }
        if (debtorAccount != null) {
            inMemoryStore.debtorAccountSelected = debtorAccount
            // After a match the list is cleared through showEmpty. An unknown label keeps the
            // previous selection and shows failure.
            presenter.showEmpty()
        } else {
            presenter.showFailure()
        }
    }

}
