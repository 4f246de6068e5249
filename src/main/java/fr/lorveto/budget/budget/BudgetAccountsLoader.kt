/*
 * Loads accounts from the repository, keeps those flagged as available savings, and turns each
 * into a small Account holding its id, number and display label. A BnpNetworkException becomes
 * BudgetFailure instead of propagating.
 */
package fr.lorveto.budget.budget

import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.AccountRepository

class BudgetAccountsLoader(private val repository: AccountRepository) {

    data class Account(val accountId: String, val accountNumber: String, val accountName: String)

    fun loadBudget(): BudgetResult = try {
        val rawAccounts = repository.accounts.filter { it.isAvailableSavings }
        BudgetResult.Success(rawAccounts.map { toAccount(it) })
    } catch (exception: BnpNetworkException) {
        BudgetResult.BudgetFailure
    }

    fun toAccount(rawAccount: RawAccount): Account = Account(rawAccount.accountId, rawAccount.accountNumber, rawAccount.displayLabel)

    sealed class BudgetResult {
        object BudgetFailure : BudgetResult()
        data class Success(val accounts: List<Account>) : BudgetResult()
    }
}
