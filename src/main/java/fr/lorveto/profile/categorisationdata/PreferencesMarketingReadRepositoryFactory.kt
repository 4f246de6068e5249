/*
 * Builds the read-side marketing-preferences repository for the WS_CONSENTS endpoint. It chooses
 * between a mock source and a network source. The network source is first bound to the given base
 * URL and falls back to the endpoint's default setup when that binding yields null. The chosen
 * source is then combined with the cache, error reporter, brand, collection point and mapper into
 * one PreferencesMarketingRepository.
 */
package fr.lorveto.profile.categorisationdata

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

class PreferencesMarketingReadRepositoryFactory {

    fun createReadRepository(isMocked: Boolean,
                             dataSourceFactory: DataSourceFactory,
                             baseUrl: String,
                             cacheManager: CacheManager,
                             exceptionLogger: ErrorReporter,
                             apimMediaHeaderGenerator: MediaHeaderGenerator,
                             brandCode: String,
                             collectionPointName: String,
                             transformer: PreferenceMarketingMapper
                             ): PreferencesMarketingRepository {


        val readDataSource = PreferencesMarketingReadDataSource(apimMediaHeaderGenerator)
        val dataSource = if (isMocked) {
            // Mock mode ignores dataSourceFactory and baseUrl, and serves responses of the read
            // JSON type for WS_CONSENTS.
            MockDataSource.forVersion(ServiceEndpoint.WS_CONSENTS, JsonPreferencesMarketingReadResponse::class.java)
        } else {
            // The elvis falls back only when initWithBaseUrl returns null. Both paths wrap the
            // same readDataSource, which carries the media header generator.
            dataSourceFactory.initWithBaseUrl(readDataSource, baseUrl, ServiceEndpoint.WS_CONSENTS)
                    ?: dataSourceFactory.initForEndpoint(readDataSource, ServiceEndpoint.WS_CONSENTS)
        }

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
