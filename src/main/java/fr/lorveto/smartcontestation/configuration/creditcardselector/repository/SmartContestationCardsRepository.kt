/*
 * Loads cards by handing the data source and cache manager to the shared repository base, then
 * flattens every account's cards into domain cards. A server failure payload becomes a Failure
 * holding a server error. Network exceptions thrown by load are caught in loadCards and returned
 * as a Failure. invalidateCache removes the entry stored under the cache key.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.smartcontestation.common.error.ServerErrorException

class SmartContestationCardsRepository(
    private val smartContestationCardMapper: CreditCardMapper,
    dataSource: DataSource<Unit, JsonSmartContestationCardsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, JsonSmartContestationCardsResponse, CardsResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    companion object {
        /**
         * The endpoint key doubles as the cache key. Because the parameter is Unit, every call
         * shares this one entry.
         */
        val cardsApiVersion: String = ServiceEndpoint.API_SMC_CARTES.key
    }

    fun loadCards(): CardsResult {
        return try {
            // Only the network exception type is caught here, so any other exception from load
            // reaches the caller.
            load(Unit)
        } catch (e: BnpNetworkException) {
            CardsResult.Failure(e)
        }
    }

    override fun transformResponse(response: JsonSmartContestationCardsResponse): CardsResult {
        return when (response) {
            is JsonSmartContestationCardsResponse.Success -> CardsResult.Success(response.accounts.flatMap { it.cards }.map(smartContestationCardMapper::mapCard))
            is JsonSmartContestationCardsResponse.FailureWithMessage -> CardsResult.Failure(
                ServerErrorException(
                    code = response.code,
                    serverMessage = response.message
                )
            )
        }
    }

    override fun buildCacheKey(param: Unit): String {
        return cardsApiVersion
    }

    fun invalidateCache() {
        // Removes the same key that buildCacheKey returns, so the cached response is dropped.
        cacheManager.remove(cardsApiVersion)
    }
}
