/*
 * Loads a string for a URL given by the caller and wraps a non-empty reply as
 * NewMarketResult.Success; anything else becomes Empty.
 */
package fr.lorveto.bourse.newmarket.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class NewMarketRawRepository(
        datasource: DataSource<String, String?>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DataRepository<String, String?, NewMarketResult>(datasource, cacheManager, exceptionLogger) {

    /**
     * BnpNetworkException gives Empty; other exceptions from load propagate.
     */
    fun loadOrEmpty(requestUrl: String): NewMarketResult =
            try {
                load(requestUrl)
            } catch (e: BnpNetworkException) {
                NewMarketResult.Empty
            }

    /**
     * null and "" both give Empty, a reply "a" gives Success("a"), and a blank " " counts as not
     * empty and gives Success.
     */
    override fun transformResponse(response: String?): NewMarketResult =
            if (response?.isNotEmpty() == true) NewMarketResult.Success(response) else NewMarketResult.Empty


    /**
     * Returns null for every URL, so no cache key is built.
     */
    override fun buildCacheKey(param: String): String? = null

}
