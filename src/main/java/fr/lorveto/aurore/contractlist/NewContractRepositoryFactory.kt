/*
 * Builds the repository for the new-contract list and chooses where its data comes from. When
 * mocked, the data is read from a local resource list typed to the JSON response class. Otherwise
 * a NewContractListDataSource carrying the media header generator is bound to the given base URL
 * and endpoint. Either source is then wrapped with the cache manager and the error reporter.
 */
package fr.lorveto.aurore.contractlist

import fr.lorveto.aurore.contractlist.repository.newcontractlist.JsonAuroreNewContractResponse
import fr.lorveto.aurore.contractlist.repository.newcontractlist.NewContractListDataSource
import fr.lorveto.aurore.contractlist.repository.newcontractlist.NewContractListRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class NewContractRepositoryFactory {

    fun createNewContractRepository(
            factory: DataSourceFactory,
            baseUrl: String,
            apimMediaHeaderGenerator: MediaHeaderGenerator,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter,
            isMocked: Boolean): NewContractListRepository {

        // The same endpoint keys both the mocked resource and the remote call.
        val endpoint = ServiceEndpoint.AURORE_NEW_CONTRACT_LIST
        val dataSource = if (isMocked) {
            factory.createResourceList(
                    endpoint,
                    JsonAuroreNewContractResponse::class.java)
        } else {
            factory.initWithBaseUrl(
                    NewContractListDataSource(apimMediaHeaderGenerator),
                    baseUrl,
                    endpoint)
        }

        return NewContractListRepository(
                dataSource = dataSource,
                cacheManager = cacheManager,
                exceptionLogger = exceptionLogger)
    }
}
