/*
 * Builds the write-side consent repository the same way the read factory does. When mocked, it
 * uses a mock source typed to the write JSON response. Otherwise it uses a network source bound to
 * the base URL, falling back to the endpoint default. The source is built inside a run block
 * passed straight as the dataSource argument. The repository also receives the cache, error
 * reporter, brand and collection point, but no mapper, unlike the read factory.
 */
package fr.lorveto.profile.categorisationdata

import fr.lorveto.onetrust.preferencemarketing.detail.repository.JsonPreferencesMarketingWriteResponse
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteDatasource
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class PreferencesMarketingWriteRepositoryFactory {

    fun createWriteRepository(isMocked: Boolean,
                             dataSourceFactory: DataSourceFactory,
                             baseUrl: String,
                             cacheManager: CacheManager,
                             exceptionLogger: ErrorReporter,
                             apimMediaHeaderGenerator: MediaHeaderGenerator,
                             brandCode: String,
                             collectionPointName: String
                             ): PreferencesMarketingWriteRepository {


       return PreferencesMarketingWriteRepository (
                dataSource = run {
                    // The header-carrying write data source that either network path below wraps.
                    val readDataSource = PreferencesMarketingWriteDatasource(apimMediaHeaderGenerator)
                    if (isMocked) {
                        MockDataSource.forVersion(ServiceEndpoint.WS_CONSENTS, JsonPreferencesMarketingWriteResponse::class.java)
                    } else {
                        // Falls back to initForEndpoint only when binding to baseUrl yields null.
                        dataSourceFactory.initWithBaseUrl(readDataSource, baseUrl, ServiceEndpoint.WS_CONSENTS)
                                ?: dataSourceFactory.initForEndpoint(readDataSource, ServiceEndpoint.WS_CONSENTS)
                    }
                },
                cacheManager = cacheManager,
                exceptionLogger = exceptionLogger,
                brandCode = brandCode,
                collectionPointName = collectionPointName
        )
    }

}
