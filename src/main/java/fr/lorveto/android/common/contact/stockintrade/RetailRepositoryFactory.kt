/*
 * Builds the retail advisers repository for a given base URL, on top of either a mock data source
 * or a network data source. The mock branch serves JsonRetailResponse data for the retail
 * collaborator list endpoint. The network branch first tries to bind the request data source to
 * the given base URL and, when that returns null, falls back to the endpoint's own configuration.
 * Both branches hand the chosen data source, the cache manager and the error reporter to the same
 * repository type.
 */
package fr.lorveto.android.common.contact.stockintrade

import fr.lorveto.core.repository.contact.RetailRepository
import fr.lorveto.bellaren.network.model.bnp.contact.stockintrade.JsonRetailResponse
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.RetailDataSource
import fr.lorveto.bellaren.network.repository.bnp.RetailAdvisersRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class RetailRepositoryFactory {

    fun createRetailRepository(factory: DataSourceFactory,
                               baseUrl: String,
                               isMocked: Boolean,
                               cacheManager: CacheManager,
                               exceptionLogger: ErrorReporter,
                               apimMediaHeaderGenerator: MediaHeaderGenerator): RetailRepository {
        // Created on both branches, although only the network branch uses it.
        val repositoryDataSource = RetailDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.API_BNPP_MSRETAIL_LISTECOLLAB
        val dataSource = when (isMocked) {
            true -> MockDataSource.forVersion(endpoint, JsonRetailResponse::class.java)
            // Elvis fallback: a null result from initWithBaseUrl leads to initForEndpoint with the
            // same data source and endpoint.
            false -> factory.initWithBaseUrl(repositoryDataSource, baseUrl, endpoint)
                    ?: factory.initForEndpoint(repositoryDataSource, endpoint)
        }
        return RetailAdvisersRepository(dataSource, cacheManager, exceptionLogger)
    }
}
