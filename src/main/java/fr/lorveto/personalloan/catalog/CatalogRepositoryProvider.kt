/*
 * Builds a CatalogRepository for the catalogue endpoint backed by either a mock or a remote data
 * source. In mock mode MockDataSource serves the endpoint with the JSON response class. Otherwise
 * the factory binds the remote source to the given base URL, and if that yields null it falls back
 * to the endpoint alone. The chosen source, cache manager and error reporter then go to the
 * repository.
 */
package fr.lorveto.personalloan.catalog

import fr.lorveto.personalloan.catalog.repository.CatalogRemoteDataSource
import fr.lorveto.personalloan.catalog.repository.CatalogRepository
import fr.lorveto.personalloan.catalog.repository.JsonPersonalLoanGetCatalogResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CatalogRepositoryProvider {
    fun createCatalogRepository(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): CatalogRepository {

        val remoteCatalogDataSource = CatalogRemoteDataSource(apimMediaHeaderGenerator)

        val endPoint = ServiceEndpoint.API_PRET_PERSO_GETCATALOGUE

        val dataSource =
            if (isMocked) {
                MockDataSource.forVersion(endPoint, JsonPersonalLoanGetCatalogResponse::class.java)
            } else {
                factory.initWithBaseUrl(
                    remoteCatalogDataSource,
                    baseUrl, endPoint
                )
                    ?: factory.initForEndpoint(remoteCatalogDataSource, endPoint)
            }

        return CatalogRepository(dataSource, cacheManager, exceptionLogger)
    }
}
