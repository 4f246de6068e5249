/*
 * Fetches the account list through the cached repository base and maps JSON accounts to domain
 * accounts, turning network exceptions into a failure result.
 */
package fr.lorveto.mobileo.account.infrastructure

import fr.lorveto.mobileo.account.domain.Account
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class AccountDataRepository(
    dataSource: DataSource<Unit, Array<JsonAccount>>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, Array<JsonAccount>>(dataSource, cacheManager, exceptionLogger),
    AccountRepository {

    /**
     * Only BnpNetworkException becomes Failure; exceptions of other types are not caught here and
     * reach the caller.
     */
    override fun fetchAccounts(): AccountResult = try {
        fetchAndTransform(Unit, "MobileoAccount", AccountsMapper)
    } catch (e: BnpNetworkException) {
        AccountResult.Failure
    }

    /**
     * Stateless mapper that keeps element order and copies id, title and code one to one. An empty
     * array gives Success with an empty list, which the presenter shows as an error.
     */
    object AccountsMapper : (Array<JsonAccount>) -> AccountResult.Success {
        override fun invoke(jsonAccounts: Array<JsonAccount>): AccountResult.Success {
            return AccountResult.Success(
                jsonAccounts.map { jsonAccount ->
                    Account(
                        jsonAccount.idAccount,
                        jsonAccount.titleAccount,
                        jsonAccount.codeAccount
                    )
                }
            )
        }
    }

    companion object {}
}
