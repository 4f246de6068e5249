/*
 * Builds the write-side marketing-preferences repository for WS_CONSENTS, mirroring the read
 * factory but with a write data source and write response class, and without a mapper. Either a
 * mock or a networked data source is chosen, then wrapped with the cache manager, error reporter,
 * brand code and collection point name.
 */
package fr.lorveto.aurore.comparator.data

import fr.lorveto.onetrust.preferencemarketing.detail.repository.JsonPreferencesMarketingWriteResponse
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteDatasource
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class WriteRepositoryFactory {

    /**
     * see [ServiceEndpoint.WS_CONSENTS]
     */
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
        val writeDataSource = PreferencesMarketingWriteDatasource(
            apimMediaHeaderGenerator,
        )
        val serviceEndpoint = ServiceEndpoint.WS_CONSENTS
        // The mock branch uses the write response class, so mocked saves deserialize a write
        // response rather than a read one.
        val dataSource = if (isMocked) {
            MockDataSource.forVersion(
                serviceEndpoint,
                JsonPreferencesMarketingWriteResponse::class.java
            )
        } else {
            // If initWithBaseUrl returns null, initForEndpoint builds the data source from the
            // endpoint alone.
            dataSourceFactory.initWithBaseUrl(writeDataSource, baseUrl, serviceEndpoint)
                ?: dataSourceFactory.initForEndpoint(writeDataSource, serviceEndpoint)
        }

        // Positional arguments: the order must match the write repository constructor.
        return PreferencesMarketingWriteRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
            brandCode,
            collectionPointName
        )
    }
}
