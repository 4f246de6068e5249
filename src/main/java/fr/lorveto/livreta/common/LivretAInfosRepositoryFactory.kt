/*
 * Builds a LivretAInfoRepository for the URL_INFOS_LIVRETA endpoint. When mocked, the data source
 * comes from MockDataSource, which reads JsonLivretAInfoResponse for that endpoint. Otherwise a
 * new LivretAInfoDataSource is set up by the given factory. Either way, the chosen source is
 * wrapped together with the cache manager and the error reporter.
 */
package fr.lorveto.livreta.common

import fr.lorveto.livreta.common.repository.JsonLivretAInfoResponse
import fr.lorveto.livreta.common.repository.LivretAInfoDataSource
import fr.lorveto.livreta.common.repository.LivretAInfoRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class LivretAInfosRepositoryFactory {

    fun createInfosRepository(
        factory: DataSourceFactory,
        isMocked: Boolean,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): LivretAInfoRepository = LivretAInfoDataSource().let {
        // In the mocked branch the factory is never called, so no network setup happens for this
        // endpoint.
        if (isMocked) {
            MockDataSource.forVersion(
                ServiceEndpoint.URL_INFOS_LIVRETA,
                JsonLivretAInfoResponse::class.java
            )
        } else {
            // The value that initForEndpoint returns becomes the result of the let block, and so
            // the repository's source.
            factory.initForEndpoint(it, ServiceEndpoint.URL_INFOS_LIVRETA)
        }
    }.run {
        // The source from the let block is passed first, followed by the cache manager and the
        // error reporter.
        LivretAInfoRepository(
            this,
            cacheManager,
            exceptionLogger
        )
    }

}
