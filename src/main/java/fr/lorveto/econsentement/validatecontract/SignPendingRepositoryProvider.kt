/*
 * Builds the ContractSignPendingRepository for the CONTRACT_VALIDATE_KEYPASS endpoint. The
 * factory's isEnabled flag selects either a mocked source answering with
 * ContractSignPendingResponse or a ContractSignPendingDataSource carrying the device type
 * provider, and the result is wrapped with the cache manager and error reporter.
 */
package fr.lorveto.econsentement.validatecontract

import fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingRepository
import fr.lorveto.bellaren.network.model.bnp.pending.ContractSignPendingResponse
import fr.lorveto.bellaren.network.repository.ContractSignPendingDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class SignPendingRepositoryProvider {
    fun createSignPendingRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager,
        deviceTypeIdentifier: StringProvider
    ): ContractSignPendingRepository {

        val isMocked = factory.isEnabled

        // The device type provider reaches the network source only; the mock branch does not use
        // it.
        val checkboxSource = ContractSignPendingDataSource(deviceTypeIdentifier)
        val checkboxEndpoint = ServiceEndpoint.CONTRACT_VALIDATE_KEYPASS

        val checkBoxRepositoryDataSource = if (isMocked) {
            MockDataSource.forVersion(
                checkboxEndpoint,
                ContractSignPendingResponse::class.java
            )
        } else {
            factory.initForEndpoint(
                checkboxSource, checkboxEndpoint
            )
        }

        // Fully qualified because the imported name ContractSignPendingRepository refers to the
        // core return type, not this network implementation.
        val repository = fr.lorveto.bellaren.network.repository.ContractSignPendingRepository(
            checkBoxRepositoryDataSource, cacheManager, exceptionLogger
        )
        return repository

    }
}
