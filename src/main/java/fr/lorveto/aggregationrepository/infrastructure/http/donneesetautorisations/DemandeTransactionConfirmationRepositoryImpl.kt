/*
 * Adapts the confirmation data source to the repository contract. confirm runs the inherited load,
 * and a BnpNetworkException becomes Failure instead of propagating. The overrides below give a
 * null cache key and map the Unit response to Success, so a call that completes without that
 * exception reads as Success.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class DemandeTransactionConfirmationRepositoryImpl(
    dataSource: AbstractDataSource<DemandeTransactionConfirmationRequest, Unit>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<DemandeTransactionConfirmationRequest, Unit, DemandeTransactionConfirmationResult>(
    dataSource, cacheManager, exceptionLogger
), DemandeTransactionConfirmationRepository {

    override fun confirm(request: DemandeTransactionConfirmationRequest): DemandeTransactionConfirmationResult {
        // Only BnpNetworkException is turned into Failure, and any other exception type reaches
        // the caller.
        return try {
            load(request)
        } catch (e: BnpNetworkException) {
            DemandeTransactionConfirmationResult.Failure
        }
    }

    override fun buildCacheKey(param: DemandeTransactionConfirmationRequest): String? {
        // no cache key
        return null
    }

    /**
     * The Unit response carries no data, so any response that reaches this point maps to Success.
     */
    override fun transformResponse(response: Unit): DemandeTransactionConfirmationResult {
        return DemandeTransactionConfirmationResult.Success
    }
}
