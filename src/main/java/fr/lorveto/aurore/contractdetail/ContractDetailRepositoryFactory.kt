/*
 * Builds a ContractDetailRepository for the new contract detail endpoint and chooses where its
 * data comes from. When isMocked is true, a mock source typed to JsonAuroreNewDetailResponse is
 * used. Otherwise the factory is asked first with the explicit base URL, then by endpoint alone.
 * The cache manager, error reporter and date formatter pass straight to the repository.
 */
package fr.lorveto.aurore.contractdetail

import fr.lorveto.aurore.contractdetail.repository.newdetail.ContractDataSource
import fr.lorveto.aurore.contractdetail.repository.newdetail.ContractDetailRepository
import fr.lorveto.aurore.contractdetail.repository.newdetail.JsonAuroreNewDetailResponse
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ContractDetailRepositoryFactory {
    fun createContractDetailRepository(
        factory: DataSourceFactory,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        isMocked: Boolean,
        dateFormatter: DateFormatter
    ): ContractDetailRepository {

        // Carries the media header generator into the data source; only the two non-mock factory
        // calls receive it.
        val dataSourceInteractor = ContractDataSource(apimMediaHeaderGenerator)
        var dataSource: DataSource<String, JsonAuroreNewDetailResponse>? = null
        val serviceEndpoint = ServiceEndpoint.AURORE_NEW_CONTRACT_DETAIL
        if (isMocked) {
            dataSource =
                MockDataSource.forVersion(serviceEndpoint,
                    JsonAuroreNewDetailResponse::class.java)
        } else {
            dataSource =
                factory.initWithBaseUrl(
                    dataSourceInteractor, baseUrl, serviceEndpoint
                )
            // A null from the base-URL call falls back to endpoint-based initialisation, and
            // whatever that returns is used without a further check.
            if (dataSource == null) {
                dataSource = factory.initForEndpoint(dataSourceInteractor, serviceEndpoint)
            }
        }

        // Mock and real sources go through the same constructor, so the repository's callers see
        // no difference between the two.
        return ContractDetailRepository(
            dataSource, cacheManager, exceptionLogger,
            dateFormatter
        )

    }
}
