package fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure

import fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor.ClaimantRepository as ClaimantGateway
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.InfosClientDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.FileDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Provider for [ClaimantRepository].
 */
internal object ClaimantRepositoryProvider {

    /**
     * Creates a new instance of [ClaimantRepository]
     *
     * @param cacheManager the [CacheManager] to cache the repository response
     * @param exceptionLogger the [ErrorReporter] to log errors
     * @param factory the [DataSourceFactory] used to build the data source
     * @return a new instance of [ClaimantRepository]
     */
    @JvmStatic
    fun create(
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        factory: DataSourceFactory
    ): ClaimantGateway {

        // A true flag selects the file-backed data source below, so an enabled factory means
        // reading local files instead of the network.
        val mockDisabled = (factory.isEnabled)

        // Built on every call; it is only used when the factory creates the data source.
        val infosClientDataSource = InfosClientDataSource()
        val serviceEndpoint = ServiceEndpoint.INFO_CLIENT


        val dataSource : DataSource<Unit, InfosClientResponse> = if (mockDisabled) {
            // Reads the INFO_CLIENT response for the current service version from a file, parsed
            // as InfosClientResponse.
            FileDataSource.forVersion(serviceEndpoint, InfosClientResponse::class.java)
        } else {
            // The factory wraps the network data source for the same endpoint, so both branches
            // serve the same response type.
            factory.initForEndpoint(infosClientDataSource, serviceEndpoint)
        }

        return ClaimantRepository(
            dataSource = dataSource,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger
        )
    }
}
