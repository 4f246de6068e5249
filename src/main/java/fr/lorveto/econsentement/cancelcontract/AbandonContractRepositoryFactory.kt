/*
 * Builds a ContractSender for the ABANDON_CONTRACT endpoint. When the factory reports isEnabled, a
 * mock data source answering with DummyResponse is used. Otherwise a
 * CancelWaitingContractDataSource, built with the device type identifier, is bound to the endpoint
 * through initForEndpoint. In both cases the chosen data source is wrapped in
 * CancelContractRepository together with the cache manager and error reporter.
 */
package fr.lorveto.econsentement.cancelcontract

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSender
import fr.lorveto.bellaren.network.repository.bnp.CancelContractRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CancelWaitingContractDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AbandonContractRepositoryFactory {
    fun createRepository(
            cacheManager: CacheManager,
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            deviceTypeIdentifier: StringProvider): ContractSender {

        val isEnabled = factory.isEnabled
        val abandonContractDataSource = CancelWaitingContractDataSource(deviceTypeIdentifier)
        val serviceEndpoint = ServiceEndpoint.ABANDON_CONTRACT
        // isEnabled picks the branch: true gives MockDataSource.forVersion, and false gives the
        // endpoint-bound real data source.
        val abandonContractDataSource1 = (if (isEnabled) MockDataSource.forVersion(serviceEndpoint, DummyResponse::class.java) else factory.initForEndpoint(abandonContractDataSource, serviceEndpoint))

        return CancelContractRepository(abandonContractDataSource1, cacheManager, exceptionLogger)
    }
}
