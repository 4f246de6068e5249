/*
 * Builds the authentication repository for client-info requests. It picks the data source from the
 * factory's enabled flag. It then passes that source, with the error reporter and cache manager,
 * to a ClientInfosRepository.
 */
package fr.lorveto.android.common.authentication

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.bellaren.network.repository.bnp.ClientInfosRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.InfosClientDataSource2
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AuthRepositoryProvider {

    fun createInfoClientRepository(
        // DS Factory.
        factory: DataSourceFactory,
        // Tools.
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): AuthenticationRepository {

        val shouldUseMock = factory.enabled
        val realDataSource = InfosClientDataSource2()

        val endpoint = ServiceEndpoint.INFO_CLIENT
        // When the factory is enabled, a mock source for the INFO_CLIENT endpoint produces
        // InfosClientResponse. Otherwise the factory sets up the real source for that endpoint.
        val versionedDataSource: DataSource<Unit, InfosClientResponse> = if (shouldUseMock) MockDataSource.forVersion(endpoint, InfosClientResponse::class.java)
        else factory.initForEndpoint(realDataSource, endpoint)

        return ClientInfosRepository(versionedDataSource, exceptionLogger, cacheManager)
    }
}
