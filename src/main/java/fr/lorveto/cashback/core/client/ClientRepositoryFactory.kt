/*
 * Builds the repositories for deleting and for fetching the cashback client, each backed by either
 * a mock data source for its service endpoint or a real network data source. Both methods follow
 * the same order. They create the request-issuing data source with the header generator and pick
 * the endpoint. Then they choose mock or network and pass the chosen source, the cache manager and
 * the error reporter to the repository constructor. The class holds no state, so one instance can
 * build any number of repositories.
 */
package fr.lorveto.cashback.core.client

import fr.lorveto.cashback.core.client.repository.delete.DeleteClientDataSource
import fr.lorveto.cashback.core.client.repository.delete.DeleteClientRepository
import fr.lorveto.cashback.core.client.repository.get.GetClientDataSource
import fr.lorveto.cashback.core.client.repository.get.GetClientRepository
import fr.lorveto.cashback.core.client.repository.get.JsonCashbackClientResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ClientRepositoryFactory {

    fun createDeleteRepository(baseUrl: String,
                               isMocked: Boolean,
                               cacheManager: CacheManager,
                               dataSourceFactory: DataSourceFactory,
                               exceptionLogger: ErrorReporter,
                               apimMediaHeaderGenerator: MediaHeaderGenerator): DeleteClientRepository {
        val deleteDataSource = DeleteClientDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.WS_CASHBACK_CLIENT_DELETE
        // When isMocked is true, baseUrl and dataSourceFactory play no part: the mock is looked up
        // by endpoint and typed by the response class passed alongside it.
        val dataSource: DataSource<Unit, NetworkResponse<Unit>> = if (isMocked) {
            MockDataSource.forVersion(endpoint, NetworkResponse::class.java as Class<NetworkResponse<Unit>>)
        } else {
            // The base URL is tried first. Only if initWithBaseUrl yields null does the factory
            // fall back to initForEndpoint, with the same data source and endpoint.
            dataSourceFactory.initWithBaseUrl(deleteDataSource, baseUrl, endpoint)
                ?: dataSourceFactory.initForEndpoint(deleteDataSource, endpoint)
        }
        return DeleteClientRepository(
            dataSource = dataSource,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger
        )
    }

    fun createGetRepository(baseUrl: String,
                               isMocked: Boolean,
                               cacheManager: CacheManager,
                               dataSourceFactory: DataSourceFactory,
                               exceptionLogger: ErrorReporter,
                               apimMediaHeaderGenerator: MediaHeaderGenerator): GetClientRepository {
        val getDataSource = GetClientDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.WS_CASHBACK_CLIENT
        val dataSource: DataSource<Unit, JsonCashbackClientResponse> = if (isMocked) {
            // This is the same mock-or-network choice as the delete path, but typed by
            // JsonCashbackClientResponse, which GetClientRepository later maps to a result.
            MockDataSource.forVersion(endpoint, JsonCashbackClientResponse::class.java)
        } else {
            dataSourceFactory.initWithBaseUrl(getDataSource, baseUrl, endpoint)
                ?: dataSourceFactory.initForEndpoint(getDataSource, endpoint)
        }
        return GetClientRepository(
            dataSource = dataSource,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger
        )
    }

}
