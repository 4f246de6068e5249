/*
 * Builds a PreferencesMarketingRepository that reads marketing preferences through the WS_CONSENTS
 * endpoint. The isMocked flag picks the data source: either a MockDataSource typed to the read
 * response, or a real one that the given DataSourceFactory builds around a
 * PreferencesMarketingReadDataSource, which wraps the header generator. The chosen data source
 * goes straight into the repository constructor, along with the cache, error reporter, brand code,
 * collection point name and mapper passed in. The factory holds no state, so each call returns a
 * new repository.
 */
package fr.lorveto.carbonfootprint.validation

import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.JsonPreferencesMarketingReadResponse
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingReadDataSource
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingReadParam
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class PreferencesMarketingReadRepositoryFactory {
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
        // Built on every call, but only the non-mocked branch passes it on.
        val serviceProvider = PreferencesMarketingReadDataSource(apimMediaHeaderGenerator)

        val serviceEndpoint = ServiceEndpoint.WS_CONSENTS

        // In the non-mocked branch, the base-URL lookup is tried first. If it yields null,
        // initForEndpoint is tried with the same provider and endpoint but no URL.
        val dataSource: DataSource<PreferencesMarketingReadParam, JsonPreferencesMarketingReadResponse> = if (isMocked) {
            MockDataSource.forVersion(serviceEndpoint, JsonPreferencesMarketingReadResponse::class.java)
        } else {
            // The data source is resolved against the given base URL.
            dataSourceFactory.initWithBaseUrl(serviceProvider, baseUrl, serviceEndpoint)
                ?: dataSourceFactory.initForEndpoint(serviceProvider, serviceEndpoint)
        }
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
