/*
 * Builds the repository for demat initialization data. It picks a mock or a real network data
 * source for the WS_DEMAT_INIT endpoint, based on the factory's flag. It then wraps that source
 * with the cache, the error reporter and the server's base URL.
 */
package fr.lorveto.demat.initialization

import fr.lorveto.demat.initialization.domain.JsonDematInitializationResponse
import fr.lorveto.demat.subscription.generalusageconditions.GeneralUsageConditionsRepository
import fr.lorveto.demat.subscription.generalusageconditions.JsonInitializationDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object Initialization {

    @JvmStatic
    fun createDematInitializationRepository(
            cacheManager: CacheManager,
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter
    ): DematInitializationRepository {
        val isMock = factory.isEnabled
        val initializationDataSource = JsonInitializationDataSource()
        val service = ServiceEndpoint.WS_DEMAT_INIT
        // When the mock flag is set, the JsonInitializationDataSource built above goes unused, and
        // responses come from MockDataSource for this endpoint.
        val dataSource: DataSource<Unit, JsonDematInitializationResponse> =
                if (isMock) MockDataSource.forVersion(service, JsonDematInitializationResponse::class.java)
                else factory.initForEndpoint(initializationDataSource, service)
        // It is returned as the DematInitializationRepository interface, so callers see only the
        // PDF link, modification flag and person list accessors.
        return GeneralUsageConditionsRepository(
                dataSource, cacheManager, exceptionLogger, factory.server.buildBaseUrl()
        )
    }
}
