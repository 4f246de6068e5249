/*
 * Wraps the client-fetch data source in DataRepository and reduces the parsed response to
 * GetClientResult, turning a BnpNetworkException from load into Failure.
 */
package fr.lorveto.cashback.core.client.repository.get

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class GetClientRepository(
    dataSource: DataSource<Unit, JsonCashbackClientResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, JsonCashbackClientResponse, GetClientResult>(dataSource, cacheManager, exceptionLogger) {

    fun fetchClient(): GetClientResult {
        return try {
            load(Unit)
        } catch (e: BnpNetworkException) {
            GetClientResult.Failure
        }
    }

    /**
     * The Unit parameter offers nothing to vary, so every call gets the same null key.
     */
    override fun buildCacheKey(param: Unit): String? {
        return null
    }

    override fun transformResponse(response: JsonCashbackClientResponse): GetClientResult {
        // For example, a body of {"subscribe": true} arrives as isSubscribed = true and becomes
        // Subscribed, while false becomes Unsubscribed.
        return if(response.isSubscribed) GetClientResult.Subscribed else GetClientResult.Unsubscribed
    }

}
