/*
 * Builds the CguFetcher for client information. Depending on the factory's enabled flag, it picks
 * either a MockDataSource for INFO_CLIENT or the OkHttp InfosClientDataSource2 bound to that
 * endpoint. It then wraps the chosen source in a ClientInfoRepository that shares the cache
 * manager and error reporter.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu

import fr.lorveto.aggregation.repository.cgu.CguFetcher
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.bellaren.network.repository.bnp.ClientInfoRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.InfosClientDataSource2
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CguModule2 {
    fun createCguRepository(factory: DataSourceFactory, cacheManager: CacheManager,
                                             exceptionLogger: ErrorReporter): CguFetcher {
        // The enabled flag selects the mock branch; when it is false, the real source is
        // configured through initForEndpoint instead.
        val mock = factory.enabled
        val infosClientApimDataSource = InfosClientDataSource2()
        val dataSource = if (mock) {
            MockDataSource.forVersion(ServiceEndpoint.INFO_CLIENT, InfosClientResponse::class.java)
        } else {
            factory.initForEndpoint(infosClientApimDataSource,
                    ServiceEndpoint.INFO_CLIENT)
        }
        return ClientInfoRepository(dataSource, cacheManager, exceptionLogger)
    }
}
