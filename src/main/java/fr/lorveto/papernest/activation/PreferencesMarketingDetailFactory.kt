/*
 * Builds the repository that writes marketing preference consents, pairing a data source for the
 * consents service endpoint with the caller's cache, error reporter, brand code and collection
 * point name. createRepository is the sole entry point and keeps no state, so each call yields a
 * new repository with its own data source.
 */
package fr.lorveto.papernest.activation

import fr.lorveto.onetrust.preferencemarketing.detail.repository.JsonPreferencesMarketingWriteResponse
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteDatasource
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRequest
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Creates the preferences marketing write repository.
 */
class PreferencesMarketingDetailFactory {

    fun createRepository(
        isMocked: Boolean,
        dataSourceFactory: DataSourceFactory,
        baseUrl: String,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        brandCode: String,
        collectionPointName: String
    ): PreferencesMarketingWriteRepository {
        // The header generator is handed only to this network writer and is not used by the mock
        // branch.
        val preferencesMarketingWriteDatasource = PreferencesMarketingWriteDatasource(apimMediaHeaderGenerator)
        val serviceNamespace = ServiceEndpoint.WS_CONSENTS
        // When isMocked is true, a mock source for WS_CONSENTS typed on the write response is used
        // and baseUrl is ignored. Otherwise the writer is bound to baseUrl through
        // initWithBaseUrl.
        val dataSource: DataSource<PreferencesMarketingWriteRequest, JsonPreferencesMarketingWriteResponse> =
            if (isMocked) MockDataSource.forVersion(serviceNamespace, JsonPreferencesMarketingWriteResponse::class.java)
            else dataSourceFactory.initWithBaseUrl(preferencesMarketingWriteDatasource, baseUrl, serviceNamespace)
        return PreferencesMarketingWriteRepository(
            dataSource = dataSource,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
            brandCode = brandCode,
            collectionPointName = collectionPointName
        )
    }

}
