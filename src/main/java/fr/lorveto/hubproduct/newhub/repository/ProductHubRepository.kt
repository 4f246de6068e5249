/*
 * Loads the product hub through CachedRepository, built from the data source, cache manager and
 * error reporter, and turns the JSON into a ProductHubEntity with the given mapper.
 */
package fr.lorveto.hubproduct.newhub.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ProductHubRepository(
    dataSource: DataSource<Unit, ProductHubJsonResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val builder: ProductHubMapper,

    ) : CachedRepository<Unit, ProductHubJsonResponse>(dataSource, cacheManager, exceptionLogger) {

    /**
     * A BnpNetworkException thrown while fetching or mapping becomes ProductHubResult.Failure, so
     * callers get a result rather than an exception.
     */
    fun loadProductHub(): ProductHubResult = try {
        fetchAndTransform(Unit, "ProductHub") { response -> ProductHubResult.Success(builder.mapProductHub(response)) }
    } catch (e: BnpNetworkException) {
        ProductHubResult.Failure
    }

    companion object
}
