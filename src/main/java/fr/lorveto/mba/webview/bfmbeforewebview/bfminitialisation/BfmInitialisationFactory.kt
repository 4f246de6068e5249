package fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation

import fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.domain.BfmInitialisationResult
import fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.repository.BfmInitialisationDataSource
import fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.repository.BfmInitialisationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource2
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Factory class building the Bfm initialization request repository.
 */
class BfmInitialisationFactory {
    /**
     * Creates a Bfm initialization request repository.
     * @param baseUrl Server URL.
     * @param isMocked Whether the request should send a fake response or not.
     * @param cacheManager Cache manager.
     * @param dataSourceFactory Factory for request data sources.
     * @param exceptionLogger Exception logger.
     * @return Bfm initialization repository.
     */
    fun createRepository(
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        dataSourceFactory: DataSourceFactory,
        exceptionLogger: ErrorReporter
    ): BfmInitialisationRepository {
        // Created unconditionally, even when the mocked branch ignores it.
        val dataSource = BfmInitialisationDataSource()
        val endpoint = ServiceEndpoint.WS_BFM_INITIALISATION

        // In mock mode the real data source is never built into the repository, and every call
        // yields Success without touching the network.
        return BfmInitialisationRepository(
            if (isMocked) MockDataSource2(endpoint, BfmInitialisationResult.Success)
            else dataSourceFactory.initWithBaseUrl(dataSource, baseUrl, endpoint)
                ?: dataSourceFactory.initForEndpoint(dataSource, endpoint),
            cacheManager,
            exceptionLogger
        )
    }
}
