package fr.lorveto.mobileo.account.interactors

import fr.lorveto.mobileo.account.infrastructure.AccountResult as AccountListResult
import fr.lorveto.mobileo.account.infrastructure.AccountPresenter
import fr.lorveto.mobileo.account.infrastructure.AccountRepository

class AccountInteractor(
    private val repository: AccountRepository,
    private val presenter: AccountPresenter
) {

    /**
     * Handle the display of an individual account identified by [accountId]
     */
    fun showAccount(accountId: String) {
        // Every call fetches the full account list from the repository; there is no single-account
        // lookup.
        val accountResult = repository.fetchAccounts()
        val returnedAccount = when (accountResult) {
            // A list holding no account with this id, an empty list or a failed fetch all map to
            // Empty.
            is AccountListResult.Success -> accountResult.response.firstOrNull { it.accountId == accountId }
                ?.let { AccountResult.Success(it) } ?: AccountResult.Empty
            is AccountListResult.Failure -> AccountResult.Empty
        }
        presenter.handleInteractorResponse(returnedAccount)
    }

    /**
     * Handle the display of all the accounts.
     */
    fun showAccounts() {
        val accountsResult = repository.fetchAccounts()
        // The raw list result, including failures, goes straight to the presenter without mapping.
        presenter.handleAccountResponse(accountsResult)
    }
}
