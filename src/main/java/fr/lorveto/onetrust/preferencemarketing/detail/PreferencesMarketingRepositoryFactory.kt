/*
 * Builds a PreferencesMarketingWriteRepository for the consents endpoint. The isMocked flag
 * chooses the data source. One choice is a mock that returns JsonPreferencesMarketingWriteResponse
 * for that endpoint. The other is a real source built by the DataSourceFactory around a
 * PreferencesMarketingWriteDatasource that uses the given media header generator. The chosen
 * source, the cache manager, the error reporter, the brand code and the collection point name then
 * go to the repository.
 */
package fr.lorveto.onetrust.preferencemarketing.detail

import fr.lorveto.onetrust.preferencemarketing.detail.repository.JsonPreferencesMarketingWriteResponse
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteDatasource
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class PreferencesMarketingRepositoryFactory {

    fun createRepository(isMocked: Boolean,
                         dataSourceFactory: DataSourceFactory,
                         baseUrl: String,
                         cacheManager: CacheManager,
                         exceptionLogger: ErrorReporter,
                         apimMediaHeaderGenerator: MediaHeaderGenerator,
                         brandCode: String,
                         collectionPointName: String): PreferencesMarketingWriteRepository {
        val repository = PreferencesMarketingWriteRepository.Companion
        val datasource = PreferencesMarketingWriteDatasource(apimMediaHeaderGenerator)
        // The same endpoint feeds both branches, so the mock and the real source answer for the
        // same service.
        val endpoint = ServiceEndpoint.WS_CONSENTS
        val dataSource: DataSource<PreferencesMarketingWriteRequest, JsonPreferencesMarketingWriteResponse> = if (isMocked) {
            // The mock depends only on the endpoint and the response class; baseUrl and datasource
            // play no part in it.
            MockDataSource.forVersion(endpoint, JsonPreferencesMarketingWriteResponse::class.java)
        } else {
            // When the base URL source is null, the endpoint's own source is used with the same
            // datasource, without baseUrl.
            dataSourceFactory.initWithBaseUrl(datasource, baseUrl, endpoint)
                ?: dataSourceFactory.initForEndpoint(datasource, endpoint)
        }
        // The brand code and collection point name are passed through as given, with no checks
        // here.
        return PreferencesMarketingWriteRepository(dataSource, cacheManager, exceptionLogger, brandCode, collectionPointName)
    }

}
