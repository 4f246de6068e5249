/*
 * Builds the universes repository and picks its data source from a flag. When isMocked is true it
 * uses a canned mock response for WS_CASHBACK_UNIVERSES; otherwise it uses the network data
 * source, wired to that endpoint. The mapper, cache manager and error reporter pass straight into
 * the repository.
 */
package fr.lorveto.cashback.core.universes

import fr.lorveto.cashback.core.universes.repository.CashbackUniverseMapper
import fr.lorveto.cashback.core.universes.repository.CashbackUniversesDataSource
import fr.lorveto.cashback.core.universes.repository.CashbackUniversesRepository
import fr.lorveto.cashback.core.universes.repository.JsonCashbackUniversesResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CashbackUniversesRepositoryFactory {

    /**
     * Each call returns a new repository and a new data source, so this factory shares nothing
     * between calls.
     */
    fun createRepository(
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        dataSourceFactory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        transformer: CashbackUniverseMapper,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): CashbackUniversesRepository {
        val dataSource = CashbackUniversesDataSource(apimMediaHeaderGenerator)
        return CashbackUniversesRepository(
            transformer,
            if (isMocked) MockDataSource.forVersion(
                ServiceEndpoint.WS_CASHBACK_UNIVERSES,
                JsonCashbackUniversesResponse::class.java
            ) else {
                // If initWithBaseUrl yields null, the same data source is initialised from the
                // endpoint alone, without baseUrl.
                dataSourceFactory.initWithBaseUrl(dataSource, baseUrl, ServiceEndpoint.WS_CASHBACK_UNIVERSES)
                        ?: dataSourceFactory.initForEndpoint(dataSource, ServiceEndpoint.WS_CASHBACK_UNIVERSES)
            },
            cacheManager,
            exceptionLogger
        )
    }
}
