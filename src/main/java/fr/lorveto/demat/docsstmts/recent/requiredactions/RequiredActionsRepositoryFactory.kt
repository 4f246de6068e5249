/*
 * Builds a RequiredActionsRepository for the waiting-contract endpoint, choosing between a mock
 * data source and a network one. The network source wraps a RequiredActionsRemoteDataSource built
 * from the identifier provider, bound first to the custom base URL and otherwise to the endpoint's
 * own configuration. The chosen source, the cache manager and the error reporter are then handed
 * to the repository.
 */
package fr.lorveto.demat.docsstmts.recent.requiredactions

import fr.lorveto.demat.docsstmts.recent.requiredactions.data.JsonRequiredActionsResponse
import fr.lorveto.demat.docsstmts.recent.requiredactions.data.RequiredActionsRemoteDataSource
import fr.lorveto.demat.docsstmts.recent.requiredactions.data.RequiredActionsRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Factory to access [JsonRequiredActionsResponse].
 */
internal class RequiredActionsRepositoryFactory {

    /**
     * Factory to instantiate [RequiredActionsRepository].
     * @param dataSourceFactory Data source factory.
     * @param cacheManager Cache manager.
     * @param logger Remote logger.
     * @param baseUrl Custom base url.
     * @param identifierProvider used to fetch the identifier required by the api.
     *
     * @return [RequiredActionsRepository].
     */
    fun createRequiredActionsRepository(
        dataSourceFactory: DataSourceFactory,
        cacheManager: CacheManager,
        logger: ErrorReporter,
        baseUrl: String,
        identifierProvider: StringProvider,
    ): RequiredActionsRepository {
        // When the factory's isEnabled flag is true, the mock branch below is taken; otherwise the
        // network branch is used.
        val isMockedDataSourceFactory = dataSourceFactory.isEnabled

        val dataSource = RequiredActionsRemoteDataSource(identifierProvider)
        val serviceEndpoint = ServiceEndpoint.DEMAT_WAITING_CONTRACT

        val realDataSource = if (isMockedDataSourceFactory) {
            MockDataSource.forVersion(serviceEndpoint, JsonRequiredActionsResponse::class.java)
        } else {
            // initWithBaseUrl may return null, in which case the data source is bound through
            // initForEndpoint using only the service endpoint.
            dataSourceFactory.initWithBaseUrl(
                dataSource,
                baseUrl,
                serviceEndpoint,
            ) ?: dataSourceFactory.initForEndpoint(dataSource, serviceEndpoint)
        }

        return RequiredActionsRepository(
            realDataSource,
            cacheManager,
            logger,
        )
    }
}
