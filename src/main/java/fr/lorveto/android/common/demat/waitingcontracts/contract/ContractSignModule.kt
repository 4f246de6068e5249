/*
 * Builds the repositories for contract signing: one backed by a data source for the keypass
 * validation endpoint, and one held in memory. The network repository class is imported under an
 * alias because its simple name clashes with the core ContractSignPendingRepository type it is
 * returned as.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract

import fr.lorveto.core.interactors.demat.waitingcontracts.InMemoryRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingRepository
import fr.lorveto.bellaren.network.model.bnp.pending.ContractSignPendingResponse
import fr.lorveto.bellaren.network.repository.ContractSignPendingDataSource
import fr.lorveto.bellaren.network.repository.ContractSignPendingRepository as ContractSignPendingNetworkRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ContractSignModule {

    fun createValidateKeypassInteractor(factory: DataSourceFactory, exceptionLogger: ErrorReporter,
                                        cacheManager: CacheManager, deviceTypeIdentifier: StringProvider): ContractSignPendingRepository {

        val dataSource: DataSource<String, ContractSignPendingResponse> = when {
            // The mock branch ignores deviceTypeIdentifier; only the network data source is built
            // with it.
            factory.enabled -> MockDataSource.forVersion(ServiceEndpoint.CONTRACT_VALIDATE_KEYPASS, ContractSignPendingResponse::class.java)
            else -> {
                val dataSourceImpl = ContractSignPendingDataSource(deviceTypeIdentifier)
                factory.initForEndpoint(dataSourceImpl, ServiceEndpoint.CONTRACT_VALIDATE_KEYPASS)
            }
        }
        // The request type is String and the response ContractSignPendingResponse; cacheManager
        // and exceptionLogger go straight to the repository.
        return ContractSignPendingNetworkRepository(dataSource, cacheManager, exceptionLogger)
    }

    fun createValidateInteractor(): InMemoryRepository {
        // Each call returns a fresh InMemoryRepository, so stored data is shared only among
        // callers holding the same instance.
        return InMemoryRepository()
    }
}
