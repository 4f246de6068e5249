/*
 * Builds the waiting-contracts repository. The choice of data source follows the factory's enabled
 * flag: when it is set, a mock source for the DEMAT_WAITING_CONTRACT endpoint typed to
 * WaitingContractsListResponse is used. Otherwise the okhttp source is registered with the factory
 * for that endpoint. Either source is then wrapped with the cache manager and error reporter.
 */
package fr.lorveto.android.common.demat.waitingcontracts

import fr.lorveto.core.repository.waitingcontracts.WaitingContractsRepository as WaitingContractListRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.WaitingContractsListResponse
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractsRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.WaitingContractsDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class WaitingContractsRepositoryFactory {
    fun createWaitingContractsRepository(cacheManager: CacheManager,
                                         factory: DataSourceFactory,
                                         exceptionLogger: ErrorReporter,
                                         deviceTypeIdentifier: StringProvider): WaitingContractListRepository {
        // A true enabled flag selects the canned MockDataSource branch below instead of the
        // network source.
        val isMock = factory.enabled
        val remoteDataSource = WaitingContractsDataSource(deviceTypeIdentifier)
        val dataSource: DataSource<Unit, WaitingContractsListResponse> = if (isMock) {
            MockDataSource.forVersion(ServiceEndpoint.DEMAT_WAITING_CONTRACT, WaitingContractsListResponse::class.java)
        } else {
            factory.initForEndpoint(remoteDataSource, ServiceEndpoint.DEMAT_WAITING_CONTRACT)
        }
        // The declared return type is the core repository interface, imported under the alias
        // WaitingContractListRepository because the network class returned here has the same
        // simple name.
        return WaitingContractsRepository(dataSource, cacheManager, exceptionLogger)
    }

}
