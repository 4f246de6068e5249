/*
 * Builds the PasswordGridApi for the old password grid. The mock and real paths differ twice:
 * first in the data source, then in the wrapper. On the mock path, MockDataSource.forVersion,
 * keyed by the GRID endpoint and GrilleResponse, feeds MockPasswordGridDataSource, which also
 * receives the factory. On the real path, a PasswordGridDataSource bound to ServiceEndpoint.GRID
 * feeds PasswordGridRepository.
 */
package fr.lorveto.authentication

import fr.lorveto.authentication.infrastructure.http.grid.old.GrilleResponse
import fr.lorveto.authentication.infrastructure.http.grid.old.PasswordGridApi
import fr.lorveto.authentication.infrastructure.http.grid.old.PasswordGridDataSource
import fr.lorveto.authentication.infrastructure.http.grid.old.PasswordGridRepository
import fr.lorveto.authentication.mock.MockPasswordGridDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class GridRepositoryFactory {



    /**
     * Creates [PasswordGridApi] for retrieving the old password grid
     */
    fun createOldGridRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): PasswordGridApi {
        val isMocked = factory.enabled
        val gridDataSource = PasswordGridDataSource()
        val dataSource = if (isMocked)
            // The response class tells the mock data source which type to produce for the GRID
            // endpoint.
            MockDataSource.forVersion(ServiceEndpoint.GRID, GrilleResponse::class.java)
        else
            factory.initForEndpoint(gridDataSource, ServiceEndpoint.GRID)

        // This reads the same flag as isMocked, so a mock data source always lands in the mock
        // wrapper and a real one in PasswordGridRepository.
        return if (factory.enabled)
            MockPasswordGridDataSource(factory,
                    dataSource,
                    cacheManager,
                    exceptionLogger)
        else
            PasswordGridRepository(
                    dataSource,
                    cacheManager,
                    exceptionLogger)
    }

}
