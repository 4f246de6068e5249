/*
 * Builds the ContractDetailsRepository for the INIT_CONTRACT endpoint. The factory's isEnabled
 * flag selects either a mocked source answering with ContractDisplayInitResponse or the network
 * ContractDisplayInitDataSource, and the result is wrapped with the cache manager, error reporter
 * and date converter.
 */
package fr.lorveto.econsentement.validatecontract

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDetailsRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractDisplayInitResponse
import fr.lorveto.bellaren.network.repository.ContractDisplayInitDataSource
import fr.lorveto.bellaren.network.repository.ContractDisplayInitRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter

class InitContractProvider {
    fun createInitContractRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager,
        localDateConverter: LocalDateConverter
    ): ContractDetailsRepository {
        val isMocked = factory.isEnabled

        val contractDisplayInitSource = ContractDisplayInitDataSource()
        val contractDisplayInitEndpoint = ServiceEndpoint.INIT_CONTRACT

        // Both branches yield the data source the repository reads from. Only the mock branch
        // depends on the response class, and only the network branch depends on the source
        // instance.
        val repositoryDataSource = if (isMocked) {
            MockDataSource.forVersion(
                contractDisplayInitEndpoint,
                ContractDisplayInitResponse::class.java
            )
        } else {
            factory.initForEndpoint(
                contractDisplayInitSource, contractDisplayInitEndpoint
            )
        }

        // Unlike the other providers in this package, this repository also takes the
        // LocalDateConverter, which is passed through unchanged.
        val repository = ContractDisplayInitRepository(
            repositoryDataSource, cacheManager, exceptionLogger, localDateConverter
        )
        return repository
    }
}
