/*
 * Builds the repository for the INIT_CONTRACT endpoint, backed by either a mock data source or a
 * network one set up by the DataSourceFactory. The result is exposed only as the core
 * ContractRepository interface, and each call creates fresh instances.
 */
package fr.lorveto.econsentement.checkcontractinformation

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractDisplayInitResponse
import fr.lorveto.bellaren.network.repository.ContractDisplayInitDataSource
import fr.lorveto.bellaren.network.repository.ContractDisplayInitRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter

class ContractDisplayInitFactory() {

    fun createContractDisplayInit(
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            cacheManager: CacheManager,
            localDateConverter: LocalDateConverter
    ): ContractRepository {

        // This is constructed even when the mock branch is taken, and in that case it is not used.
        val dataSourceFactory = ContractDisplayInitDataSource()

        // When enabled, responses come from a local data source instead of the network
        val dataSource = if (factory.isEnabled) MockDataSource.forVersion(ServiceEndpoint.INIT_CONTRACT, ContractDisplayInitResponse::class.java) else factory.initForEndpoint(dataSourceFactory, ServiceEndpoint.INIT_CONTRACT)

        // The LocalDateConverter is passed through to the repository, along with the cache manager
        // and the error reporter.
        return ContractDisplayInitRepository(dataSource, cacheManager, exceptionLogger, localDateConverter)
    }
}
