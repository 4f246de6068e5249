/*
 * Wraps a cross sell data source in DataRepository. It maps each raw response to a CrossSellResult
 * and turns BnpNetworkException into Failure.
 */
package fr.valtalia.gedeo.crosssell.repository

import fr.valtalia.gedeo.crosssell.domain.GedeoCrossSell
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Cross Sell Repository
 */
class CrossSellRepository(dataSource: DataSource<String, JsonCrossSellResponse>,
                                      cacheManager: CacheManager,
                                      exceptionLogger: ErrorReporter,
                                      private val baseUrl : String) :
    DataRepository<String, JsonCrossSellResponse, CrossSellResult>(dataSource, cacheManager, exceptionLogger) {
    /**
     * Builds cache property key
     */
    override fun buildCacheKey(param: String): String? {
        // The same null comes back for every URL, so no per-URL cache key is formed here.
        return null
    }


    /**
     * Transforms raw response to result
     */
    override fun transformResponse(response: JsonCrossSellResponse): CrossSellResult {
        // The image is plain concatenation: baseUrl "base/" and image "x.png" give "base/x.png",
        // so one of the two must supply the separator.
        return CrossSellResult.Success(
            GedeoCrossSell(response.description, baseUrl + response.image, response.boutton, response.lienbouton))
    }

    fun loadCrossSell(url : String): CrossSellResult {
        return try {
            // Only BnpNetworkException becomes Failure, and any other exception from load reaches
            // the caller.
            load(url)
        } catch (e: BnpNetworkException) {
            CrossSellResult.Failure
        }
    }
}
