/*
 * Builds a BrandsRepository around a data source chosen by the mock flag. The remote data source
 * is constructed first in every case. It is then either replaced by a mock source for the
 * WS_CASHBACK_BRANDS endpoint, or wired through the data source factory with the given base URL.
 * When that wiring returns null, the factory falls back to the endpoint's own configuration. The
 * cache manager, error reporter and transformer are passed to the repository unchanged.
 */
package fr.lorveto.cashback.core.brands

import fr.lorveto.cashback.core.brands.repository.BrandsRemoteDataSource
import fr.lorveto.cashback.core.brands.repository.BrandsRepository
import fr.lorveto.cashback.core.brands.repository.BrandsTransformer
import fr.lorveto.cashback.core.brands.repository.JsonCashbackBrandsResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CashbackBrandsFactory {
    fun create(
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        dataSourceFactory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        brandsTransformer: BrandsTransformer,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
    ): BrandsRepository = BrandsRepository(
        dataSource = BrandsRemoteDataSource(apimMediaHeaderGenerator).let { remoteDataSource ->
            when {
                // The mock source is keyed on the same endpoint and response type as the remote
                // call, so the repository receives the same JSON shape in both modes.
                isMocked -> MockDataSource.forVersion(
                    ServiceEndpoint.WS_CASHBACK_BRANDS,
                    JsonCashbackBrandsResponse::class.java,
                )
                else -> dataSourceFactory.initWithBaseUrl(
                    dataSource = remoteDataSource,
                    baseUrl = baseUrl,
                    service = ServiceEndpoint.WS_CASHBACK_BRANDS,
                ) ?: dataSourceFactory.initForEndpoint(
                    dataSource = remoteDataSource,
                    service = ServiceEndpoint.WS_CASHBACK_BRANDS,
                )
            }
        },
        cacheManager = cacheManager,
        exceptionLogger = exceptionLogger,
        brandsTransformer = brandsTransformer,
    )
}
