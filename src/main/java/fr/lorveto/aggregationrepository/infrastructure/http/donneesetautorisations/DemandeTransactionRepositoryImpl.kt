/*
 * Adapts the transaction data source to the repository contract. requestTransaction runs the
 * inherited load and catches BnpNetworkException as Failure. The overrides give a null cache key
 * and turn the JSON response into a Success holding a DemandeTransaction.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

import fr.lorveto.aggregation.entity.DemandeTransaction
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class DemandeTransactionRepositoryImpl(
    dataSource: AbstractDataSource<DemandeTransactionRequest, JsonDemandeTransactionResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<DemandeTransactionRequest, JsonDemandeTransactionResponse, DemandeTransactionResult>(
    dataSource, cacheManager, exceptionLogger
), DemandeTransactionRepository {

    override fun requestTransaction(request: DemandeTransactionRequest): DemandeTransactionResult {
        // Exceptions other than BnpNetworkException are not caught and reach the caller.
        return try {
            load(request)
        } catch (e: BnpNetworkException) {
            DemandeTransactionResult.Failure
        }
    }

    override fun buildCacheKey(param: DemandeTransactionRequest): String? {
        // no cache key
        return null
    }

    /**
     * Passes transactionID and scaId positionally into DemandeTransaction exactly as read from the
     * JSON, with no null or format checks here.
     */
    override fun transformResponse(response: JsonDemandeTransactionResponse): DemandeTransactionResult {
        return DemandeTransactionResult.Success(
            DemandeTransaction(
                response.transactionID,
                response.scaId
            )
        )
    }
}
