/*
 * Builds the write-side PreferencesMarketingWriteRepository for the WS_CONSENTS endpoint. It
 * mirrors the read factory's shape: the isMocked flag selects a MockDataSource typed to the write
 * response or a DataSourceFactory-built source wrapping a PreferencesMarketingWriteDatasource. The
 * result is then handed to the repository with the cache, error reporter, brand code and
 * collection point name. No mapper is taken here, and nothing is kept between calls.
 */
package fr.lorveto.carbonfootprint.validation

import fr.lorveto.onetrust.preferencemarketing.detail.repository.JsonPreferencesMarketingWriteResponse
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteDatasource
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRequest
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class PreferencesMarketingWriteRepositoryFactory {
    fun createWriteRepository(
        isMocked: Boolean,
        dataSourceFactory: DataSourceFactory,
        baseUrl: String,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        brandCode: String,
        collectionPointName: String
    ): PreferencesMarketingWriteRepository {
        val serviceProvider = PreferencesMarketingWriteDatasource(apimMediaHeaderGenerator)

        val serviceEndpoint = ServiceEndpoint.WS_CONSENTS

        // Here only initWithBaseUrl is consulted, with no initForEndpoint step, so the real data
        // source comes solely from the base-URL lookup.
        val dataSource: DataSource<PreferencesMarketingWriteRequest, JsonPreferencesMarketingWriteResponse> = if (isMocked) {
            MockDataSource.forVersion(serviceEndpoint, JsonPreferencesMarketingWriteResponse::class.java)
        } else {
            // Same as the read factory: resolved against the given base URL.
            dataSourceFactory.initWithBaseUrl(serviceProvider, baseUrl, serviceEndpoint)
        }
        return PreferencesMarketingWriteRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
            brandCode,
            collectionPointName
        )
    }
}
