/*
 * Creates the two news data sources, text news and video news, each tied to its own
 * ServiceEndpoint. Both methods follow one rule: when factory.isEnabled is true they return a
 * MockDataSource for that endpoint and response class, otherwise they register a new fetcher with
 * the factory through initForEndpoint.
 */
package fr.lorveto.bourse.newmarket

import fr.lorveto.bourse.newmarket.domain.JsonNewMarketNewsResponse
import fr.lorveto.bourse.newmarket.domain.JsonNewMarketNewsVideoResponse
import fr.lorveto.bourse.newmarket.repository.NewMarketNewsFetcher
import fr.lorveto.bourse.newmarket.repository.NewMarketNewsVideoFetcher
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class NewMarketNewsDataSources {

    fun createNewsDataSource(factory: DataSourceFactory): DataSource<Unit, JsonNewMarketNewsResponse> =
        if (factory.isEnabled) {
            MockDataSource.forVersion(ServiceEndpoint.URL_NEW_MARKET_NEWS_SERVICE, JsonNewMarketNewsResponse::class.java)
        } else {
            // A new fetcher is created on each call, so repeated calls never share one fetcher
            // instance.
            factory.initForEndpoint(NewMarketNewsFetcher(), ServiceEndpoint.URL_NEW_MARKET_NEWS_SERVICE)
        }

    fun createNewsVideoDataSource(factory: DataSourceFactory): DataSource<Unit, JsonNewMarketNewsVideoResponse> =
        if (factory.isEnabled) {
            MockDataSource.forVersion(ServiceEndpoint.URL_NEW_MARKET_VIDEO_NEWS_SERVICE, JsonNewMarketNewsVideoResponse::class.java)
        } else {
            factory.initForEndpoint(NewMarketNewsVideoFetcher(), ServiceEndpoint.URL_NEW_MARKET_VIDEO_NEWS_SERVICE)
        }
}
