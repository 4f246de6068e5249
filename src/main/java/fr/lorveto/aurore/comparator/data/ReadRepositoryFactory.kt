/*
 * Builds a marketing-preferences read repository for the WS_CONSENTS endpoint, choosing between a
 * mock data source and a networked one. The chosen data source goes straight into the repository,
 * along with the cache manager, error reporter, brand code, collection point name and mapper
 * passed in. The factory holds no state, so each call yields an independent repository.
 */
package fr.lorveto.aurore.comparator.data

import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.JsonPreferencesMarketingReadResponse
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingReadDataSource
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ReadRepositoryFactory {

    /**
     * see [ServiceEndpoint.WS_CONSENTS]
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

        val readDataSource = PreferencesMarketingReadDataSource(
            apimMediaHeaderGenerator,
        )
        val serviceEndpoint = ServiceEndpoint.WS_CONSENTS
        // When isMocked is true, the mock is keyed by the same endpoint and typed to the read
        // response class, so baseUrl and dataSourceFactory play no part in that branch.
        val dataSource = if (isMocked) {
            MockDataSource.forVersion(
                serviceEndpoint,
                JsonPreferencesMarketingReadResponse::class.java
            )
        } else {
            // The elvis operator calls initForEndpoint only when initWithBaseUrl returns null, so
            // the explicit baseUrl takes precedence whenever it yields a data source.
            dataSourceFactory.initWithBaseUrl(readDataSource, baseUrl, serviceEndpoint)
                ?: dataSourceFactory.initForEndpoint(readDataSource, serviceEndpoint)
        }

        // Arguments are passed by position, so their order must track the repository constructor's
        // parameter order.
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
