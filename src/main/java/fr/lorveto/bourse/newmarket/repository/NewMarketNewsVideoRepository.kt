/*
 * Maps the video news data source's response to a NewMarketNewsVideoResult. Each raw item becomes
 * a NewMarketVideoNews with its headline, time and a list of NewsVideoMedia built from the item's
 * media entries. loadOrEmpty is the entry point, and it turns network failures into Empty.
 */
package fr.lorveto.bourse.newmarket.repository

import fr.lorveto.bourse.newmarket.domain.JsonNewMarketNewsVideoResponse
import fr.lorveto.bourse.newmarket.domain.JsonNewsVideoResponseData
import fr.lorveto.bourse.newmarket.domain.NewMarketVideoNews
import fr.lorveto.bourse.newmarket.domain.NewsVideoMedia
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class NewMarketNewsVideoRepository(
        dataSource: DataSource<Unit, JsonNewMarketNewsVideoResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DataRepository<Unit, JsonNewMarketNewsVideoResponse, NewMarketNewsVideoResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Only BnpNetworkException is turned into Empty; other exceptions from load propagate.
     */
    fun loadOrEmpty(): NewMarketNewsVideoResult =
            try {
                load(Unit)
            } catch (e: BnpNetworkException) {
                NewMarketNewsVideoResult.Empty
            }

    override fun transformResponse(response: JsonNewMarketNewsVideoResponse): NewMarketNewsVideoResult {
        // response.data must be a JsonNewsVideoResponseData; null or another type makes the cast
        // throw.
        val newsData = (response.data as JsonNewsVideoResponseData).newsVideoData

        return NewMarketNewsVideoResult.Success(
                newMarketNewsVideo = ArrayList<NewMarketVideoNews>(newsData.size).apply {
                    newsData.forEach {

                        add(
                                NewMarketVideoNews(
                                        title = it.headline,
                                        time = it.time,
                                        media = it.media.map {
                                            NewsVideoMedia(
                                                    url = it.url,
                                                    mimeType = it.mimeType
                                            )
                                        }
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
