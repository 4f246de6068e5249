/*
 * Builds the NewMarketRawRepository for the ADD_INTERNAL_ACCOUNT endpoint. When the factory is
 * enabled, the data source is a mock that returns a String for that endpoint. Otherwise the
 * factory binds an OidcRedirectLocationFetcher to the endpoint. Both branches use the same
 * endpoint constant, so the mocked and real repositories target the same service.
 */
package fr.lorveto.shared.android.oidc

import fr.lorveto.bourse.newmarket.repository.NewMarketRawRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.oidc.infrastructure.OidcView
import fr.lorveto.shared.android.oidc.repository.OidcRedirectLocationFetcher
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class OidcRepositoryFactory(val view : OidcView) {

    fun createRepository(cacheManager: CacheManager, factory: DataSourceFactory, exceptionLogger: ErrorReporter): NewMarketRawRepository {

        val isMocked = factory.enabled
        val redirectLocationFetcher = OidcRedirectLocationFetcher()
        val version = ServiceEndpoint.ADD_INTERNAL_ACCOUNT
        val dataSource =
            if (isMocked) {
                MockDataSource.forVersion(version, String::class.java)

            } else {
                factory.initForEndpoint(redirectLocationFetcher, version)
            }

        return NewMarketRawRepository(dataSource, cacheManager, exceptionLogger)
    }
}
