/*
 * Maps the news data source's response to a NewMarketNewsResult by turning each raw news item into
 * a NewMarketNews with its headline and time. loadOrEmpty is the entry point, and it returns Empty
 * instead of throwing when a network failure occurs.
 */
package fr.lorveto.bourse.newmarket.repository

import fr.lorveto.bourse.newmarket.domain.JsonNewMarketNewsResponse
import fr.lorveto.bourse.newmarket.domain.JsonNewsResponseData
import fr.lorveto.bourse.newmarket.domain.NewMarketNews
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class NewMarketNewsRepository(
        dataSource: DataSource<Unit, JsonNewMarketNewsResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DataRepository<Unit, JsonNewMarketNewsResponse, NewMarketNewsResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Only BnpNetworkException becomes Empty; any other exception from load still reaches the
     * caller.
     */
    fun loadOrEmpty(): NewMarketNewsResult =
            try {
                load(Unit)
            } catch (e: BnpNetworkException) {
                NewMarketNewsResult.Empty
            }

    override fun transformResponse(response: JsonNewMarketNewsResponse): NewMarketNewsResult.Success {
        // response.data must be a JsonNewsResponseData; null or any other type makes this cast
        // throw.
        val newsData = (response.data as JsonNewsResponseData).newsData

        return NewMarketNewsResult.Success(
                newMarketNews = ArrayList<NewMarketNews>(newsData.size).apply {
                    newsData.forEach {

                        add(
                                NewMarketNews(
                                        title = it.headline,
                                        time = it.time
                                )
                        )
                    }
                }
        )
    }

    /**
     * Returns null for every parameter, so no cache key is built for this request.
     */
    override fun buildCacheKey(param: Unit): String? = null

}
