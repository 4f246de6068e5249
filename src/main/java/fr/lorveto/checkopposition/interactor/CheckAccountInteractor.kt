/*
 * Loads accounts through the repository and hands every outcome to the presenter as a result
 * object, so callers get neither a return value nor an exception; both methods catch
 * NetworkException themselves.
 */
package fr.lorveto.checkopposition.interactor

import fr.lorveto.checkopposition.AccountListRepository
import fr.lorveto.checkopposition.infrastructure.CheckAccountListPresenter
import fr.lorveto.shared.network.exception.NetworkException

class CheckAccountInteractor(val repository: AccountListRepository,
                             val presenter: CheckAccountListPresenter) {
    fun findAccountById(accountId: String) {
        val result = try {
            // Fetches the whole list on each call and keeps the first account whose ibanCrypted
            // equals the id, so any later duplicate is ignored.
            val checkAccount = repository.fetchAccounts().firstOrNull { it.ibanCrypted == accountId }
            checkAccount?.let { CheckAccountResult.CheckAccountSuccess(it) }?: CheckAccountResult.CheckAccountEmpty
        } catch (exception: NetworkException) {
            // A network error gives the presenter the same empty result as a missing match.
            CheckAccountResult.CheckAccountEmpty
        }
        presenter.handleAccountResponse(result)
    }

    fun loadAccounts() {
        val result = try {
            val accounts = repository.fetchAccounts()
            if (accounts.isNotEmpty())
                CheckAccountsResult.Success(accounts)
            else
                CheckAccountsResult.CheckAccountsEmpty
        } catch (exception: NetworkException) {
            CheckAccountsResult.Failure(exception)
        }
        presenter.handleAccountListResponse(result)
    }
}
