/*
 * Builds the repository for contract configuration, picking its data source in a fixed order. The
 * mock flag wins over everything else. Otherwise a base URL built from the factory's server is
 * tried first, and setup from the endpoint alone is the fallback. The chosen source is wrapped
 * with the cache manager and the error reporter.
 */
package fr.lorveto.aurore.contractlist

import fr.lorveto.aurore.contractlist.repository.vcdconfig.ContractConfigDataSource
import fr.lorveto.aurore.contractlist.repository.vcdconfig.ContractConfigRepository
import fr.lorveto.aurore.contractlist.repository.vcdconfig.JsonAuroreContractConfigResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class VcdConfigRepositoryFactory {

    fun createVcdConfigRepository(
            factory: DataSourceFactory,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter,
            isMocked: Boolean): ContractConfigRepository {

        val endpoint = ServiceEndpoint.AURORE_CONTRACT_CONFIG
        // May be null, which sends the choice below to the endpoint-only branch.
        val baseUrl = factory.server.buildBaseUrl()
        val configDataSource = ContractConfigDataSource()
        val authenticatedDatasource =
                when {
                    isMocked ->
                        MockDataSource.forVersion(
                                endpoint,
                                JsonAuroreContractConfigResponse::class.java)
                    // If binding to the base URL yields null, the same config data source is set
                    // up from the endpoint alone, so a source is still returned.
                    baseUrl != null ->
                        factory.initWithBaseUrl(
                                configDataSource, baseUrl, endpoint
                        )
                                ?: factory.initForEndpoint(
                                        configDataSource, endpoint)
                    else -> factory.initForEndpoint<ContractConfigDataSource>(
                            configDataSource, endpoint)
                }

        return ContractConfigRepository(
                dataSource = authenticatedDatasource,
                cacheManager = cacheManager,
                exceptionLogger = exceptionLogger)
    }
}
