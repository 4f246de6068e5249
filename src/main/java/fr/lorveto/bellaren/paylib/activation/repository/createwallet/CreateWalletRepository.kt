/*
 * Submits a wallet-creation request made from an account and a strong-authentication transaction
 * id, and reduces the outcome to a yes/no answer.
 */
package fr.lorveto.bellaren.paylib.activation.repository.createwallet

import fr.lorveto.bellaren.paylib.activation.repository.PaylibAccount
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CreateWalletRepository constructor(
    dataSource: DataSource<JsonPaylibCreateWalletParams, Unit>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<JsonPaylibCreateWalletParams, Unit>(dataSource, cacheManager, exceptionLogger) {

    /**
     * The transform lambda ignores the Unit response and yields true, so a completed call returns
     * true. A BnpNetworkException from the fetch is caught and becomes false, while any other
     * exception still propagates.
     */
    fun submitCreateWallet(strongAuthTransactionId: String, account: PaylibAccount): Boolean = try {
        fetchAndTransform(
            JsonPaylibCreateWalletParams(account, strongAuthTransactionId),
            cacheKey = null,
            transformToEntityLambda = { true }
        )!!
    } catch (exception: BnpNetworkException) {
        false
    }
}
