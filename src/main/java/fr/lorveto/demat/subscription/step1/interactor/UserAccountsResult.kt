/*
 * Outcome of loading user accounts for step one: the domain account list on success, or the cause
 * on failure.
 */
package fr.lorveto.demat.subscription.step1.interactor

import fr.lorveto.demat.initialization.domain.UserAccounts

sealed class UserAccountsResult {
    data class Success(val userAccounts: List<UserAccounts>) : UserAccountsResult()
    data class Failure(val throwable: Throwable) : UserAccountsResult()
}
