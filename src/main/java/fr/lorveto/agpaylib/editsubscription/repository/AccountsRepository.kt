/*
 * Loads accounts through the DataRepository base, using the given data source, cache manager and
 * error reporter. It maps the JSON response into domain Account objects wrapped in an
 * AccountsResult.
 */
package fr.lorveto.agpaylib.editsubscription.repository

import fr.lorveto.agpaylib.editsubscription.domain.Account
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class AccountsRepository(
    dataSource: DataSource<Unit, JsonAccountsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<Unit, JsonAccountsResponse, AccountsResult>(
    dataSource,
    cacheManager,
    exceptionLogger,
) {

    fun loadAccounts(): AccountsResult {
        return try {
            // Any BnpNetworkException from the load becomes the Failure result instead of
            // propagating.
            load(Unit)
        } catch (ignored: BnpNetworkException) {
            AccountsResult.Failure
        }
    }

    override fun transformResponse(response: JsonAccountsResponse): AccountsResult {
        // Each JSON account maps one-to-one, in order, to an Account; an empty list gives a
        // Success with no accounts.
        return AccountsResult.Success(accounts = response.accounts.map {
            Account(
                name = it.bankAccountName,
                masked = it.bankAccountMasked,
                id = it.bankAccountId,
            )
        })
    }

    /**
     * The param is always Unit, so every call shares this one key.
     */
    override fun buildCacheKey(param: Unit): String = "getAccounts"

    companion object AccountsRepositoryCompanion {

    }

}
