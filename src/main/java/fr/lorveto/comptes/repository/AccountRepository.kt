/*
 * Declares account access: two calls throw BnpNetworkException on failure, while loadAccount
 * returns the failure inside a RepositoryResult for callers to match.
 */
package fr.lorveto.comptes.repository

import fr.lorveto.shared.entity.account.AccountPerformance
import fr.lorveto.shared.entity.account.AccountSynthesis
import fr.lorveto.shared.network.exception.BnpNetworkException

interface AccountRepository {

    @Throws(BnpNetworkException::class)
    fun getAccount(): AccountSynthesis

    fun loadAccount(secureAccountNumber: String): RepositoryResult

    @Throws(BnpNetworkException::class)
    fun getAccounts(): List<AccountPerformance>

}
