/*
 * Assembles a GlobalSolicitationsRepository for the API_KYC_GSK endpoint, using either a mock data
 * source or one built by the factory. createRepository reads the factory's isEnabled flag and
 * picks the data source through one of the two private builders. It then passes that source, with
 * the cache manager, error reporter and message-code transformer, to the repository constructor.
 * Each call creates a new repository and a new data source.
 */
package fr.lorveto.kyc.ipe

import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsDataSource
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository
import fr.lorveto.kyc.ipe.repository.JsonGetGlobalSolicitationsRequest
import fr.lorveto.kyc.ipe.repository.JsonGetGlobalSolicitationsResponse
import fr.lorveto.kyc.ipe.repository.ResponseMessageCodeTransformer
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class RepositoryFactory {
    fun createRepository(
            dataSourceFactory: DataSourceFactory, cacheManager: CacheManager, logger: ErrorReporter,
            responseMessageCodeTransformer: ResponseMessageCodeTransformer,
            baseUrl: String):
            GlobalSolicitationsRepository {
        // When isEnabled is true the mock branch is taken; when false the data source is built by
        // the factory using baseUrl.
        val isEnabled = dataSourceFactory.isEnabled
        val globalSolicitationsDataSource = GlobalSolicitationsDataSource()
        
        val datasource = if (isEnabled)
            buildMockDataSource(JsonGetGlobalSolicitationsResponse::class.java, ServiceEndpoint.API_KYC_GSK)
        else
            buildServicedDataSource(dataSourceFactory, baseUrl, globalSolicitationsDataSource,
                    ServiceEndpoint.API_KYC_GSK)
        
        return GlobalSolicitationsRepository(
                datasource,
                cacheManager,
                logger,
                responseMessageCodeTransformer
        )
    }
    
    private fun buildServicedDataSource(dataSourceFactory: DataSourceFactory,
                                        baseUrl: String,
                                        globalSolicitationsDataSource: GlobalSolicitationsDataSource,
                                        serviceEndpoint: ServiceEndpoint)
            : DataSource<JsonGetGlobalSolicitationsRequest, JsonGetGlobalSolicitationsResponse> {
        // Tries the base-URL setup first. If initWithBaseUrl returns null, it falls back to
        // initForEndpoint with the same data source and endpoint, so baseUrl plays no part in that
        // case.
        return dataSourceFactory.initWithBaseUrl(globalSolicitationsDataSource, baseUrl, serviceEndpoint)
                ?: dataSourceFactory.initForEndpoint(globalSolicitationsDataSource, serviceEndpoint)
    }
    
    /**
     * Generic over the response type, so the class token passed in fixes T. With
     * JsonGetGlobalSolicitationsResponse, the result matches the data source type the repository
     * expects.
     */
    private fun <T> buildMockDataSource(response: Class<T>, serviceEndpoint: ServiceEndpoint): DataSource<JsonGetGlobalSolicitationsRequest, T> {
        return MockDataSource.forVersion(serviceEndpoint, response)
    }
}
