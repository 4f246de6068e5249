/*
 * Builds a MarketTemplateRepository and picks its data source from the factory. When
 * factory.isEnabled is true, the source is a MockDataSource for the given endpoint and response
 * class. Otherwise a new MarketTemplateDataSource is registered through initForEndpoint. The
 * remaining arguments go straight into the repository.
 */
package fr.lorveto.bourse.newmarket

import fr.lorveto.bourse.newmarket.c2.MarketTemplateDataSource
import fr.lorveto.bourse.newmarket.c2.MarketTemplateJsonResponse
import fr.lorveto.bourse.newmarket.c2.MarketTemplateRepository
import fr.lorveto.bourse.newmarket.infrastructure.webview.MarketsWebView
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class C2MarketsModule (val view: MarketsWebView) {

    fun createMarketsService(cacheManager: CacheManager,
                             factory: DataSourceFactory,
                             exceptionLogger: ErrorReporter,
                             baseUrl: String,
                             servicesCatalog: ServiceEndpoint,
                             applicationName: ApplicationName
                             ): MarketTemplateRepository {
        // Both branches are expressions, so the if/else yields the data source itself.
        val dataSource = if (factory.isEnabled) {
            MockDataSource.forVersion<Unit, MarketTemplateJsonResponse>(servicesCatalog, MarketTemplateJsonResponse::class.java)
        } else {
            val fetcher = MarketTemplateDataSource()
            factory.initForEndpoint(fetcher, servicesCatalog)
        }
        // The cache, error reporter, base URL and application name reach the repository unchanged.
        return MarketTemplateRepository(dataSource, cacheManager, exceptionLogger, baseUrl, applicationName)
    }
}
