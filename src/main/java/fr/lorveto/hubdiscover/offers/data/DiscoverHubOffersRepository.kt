/*
 * Fetches the Discover hub offers through the inherited fetchAndTransform and maps the JSON to a
 * domain entity with OffersMapper. A BnpNetworkException is turned into FetchResult.NetworkError
 * instead of being thrown.
 */
package fr.lorveto.hubdiscover.offers.data

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class DiscoverHubOffersRepository(
    dataSource: DataSource<Unit, JsonDiscoverHubOffersResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val builder: OffersMapper,
) : CachedRepository<Unit, JsonDiscoverHubOffersResponse>(dataSource, cacheManager, exceptionLogger) {
    /**
     * Only BnpNetworkException becomes NetworkError; any other exception, including one thrown by
     * the mapper inside the lambda, propagates to the caller.
     */
    fun fetchDiscoverHubOffers(): FetchResult = try {
        fetchAndTransform(Unit, "DiscoverHub") { FetchResult.Success(builder.mapDiscoverHubOffers(it)) }
    } catch (e: BnpNetworkException) {
        FetchResult.NetworkError
    }
}
