package fr.lorveto.onetrust.preferencemarketing.dashboard

import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.JsonPreferencesMarketingReadResponse
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingReadDataSource
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingReadParam
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class DashboardRepositoryFactory {
    /**
     * The DashboardRepositoryFactory is responsible for creating the PreferencesMarketingRepository instance
     * depending on the provided parameters, and returning it.
     *
     * @param isMocked Boolean flag indicating whether the repository should use mock data or not
     * @param dataSourceFactory DataSourceFactory instance for creating data sources
     * @param baseUrl Base URL for the data source
     * @param cacheManager Cache manager for caching data
     * @param exceptionLogger Exception logger for logging exceptions
     * @param transformer Transformer for converting data
     * @param apimMediaHeaderGenerator MediaHeaderGenerator instance for generating media headers
     * @param brandCode Brand code for the preferences
     * @param collectionPointName Collection point name for the preferences
     *
     * @return A PreferencesMarketingRepository instance
     */
    fun createReadRepository(
        isMocked: Boolean,
        dataSourceFactory: DataSourceFactory,
        baseUrl: String,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        brandCode: String,
        collectionPointName: String,
        transformer: PreferenceMarketingMapper
    ): PreferencesMarketingRepository {
        // Built even in mocked mode, where it goes unused, because the non-mocked branches need
        // it.
        val readDataSource = PreferencesMarketingReadDataSource(apimMediaHeaderGenerator)
        // Mocked mode reads a bundled file response for the consents endpoint; otherwise the
        // source on the base URL is tried first and the endpoint's own source is used only when it
        // is null.
        val dataSource: DataSource<PreferencesMarketingReadParam, JsonPreferencesMarketingReadResponse> =
            if (isMocked) MockDataSource.forVersion(
                ServiceEndpoint.WS_CONSENTS,
                JsonPreferencesMarketingReadResponse::class.java,
            )
            else dataSourceFactory.initWithBaseUrl(readDataSource, baseUrl, ServiceEndpoint.WS_CONSENTS)
                ?: dataSourceFactory.initForEndpoint(readDataSource, ServiceEndpoint.WS_CONSENTS)

        // Brand code and collection point name are passed through unchanged to the repository,
        // together with the chosen data source.
        return PreferencesMarketingRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
            brandCode,
            collectionPointName,
            transformer
        )
    }
}
