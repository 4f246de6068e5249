/*
 * Builds the repository that reads marketing preference consents, pairing a data source for the
 * consents service endpoint with the cache, error reporter, brand code, collection point name and
 * mapper the caller passes in. createRepository is the only entry point. It picks a mock or
 * network data source and hands it to the repository, and the factory keeps no state between
 * calls.
 */
package fr.lorveto.papernest.activation

import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.JsonPreferencesMarketingReadResponse
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingReadParam
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingReadDataSource
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Creates the preferences marketing read repository.
 */
class PreferencesMarketingDashboardFactory {

    fun createRepository(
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
        // The header generator reaches only this network reader; the mock branch does not use it.
        val preferencesMarketingReadDataSource = PreferencesMarketingReadDataSource(apimMediaHeaderGenerator)
        val serviceNamespace = ServiceEndpoint.WS_CONSENTS
        // With isMocked true, a mock source keyed on WS_CONSENTS and the read response class is
        // used and baseUrl plays no part. Otherwise the reader is first bound to baseUrl; if
        // initWithBaseUrl yields null, the elvis falls back to initForEndpoint with the same
        // reader and namespace, so a non-mocked call still gets a network source.
        val dataSource: DataSource<PreferencesMarketingReadParam, JsonPreferencesMarketingReadResponse> =
            if (isMocked) MockDataSource.forVersion(serviceNamespace, JsonPreferencesMarketingReadResponse::class.java)
            else dataSourceFactory.initWithBaseUrl(preferencesMarketingReadDataSource, baseUrl, serviceNamespace)
                ?: dataSourceFactory.initForEndpoint(preferencesMarketingReadDataSource, serviceNamespace)
        // Every argument except the data source is forwarded unchanged, so brand code and
        // collection point are fixed for the repository's lifetime.
        return PreferencesMarketingRepository(
            dataSource = dataSource,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
            brandCode = brandCode,
            collectionPointName = collectionPointName,
            transformer = transformer
        )
    }
}
