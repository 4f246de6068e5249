/*
 * Builds the ConsentInitializationRepository by choosing a mocked or a network data source for the
 * INIT_CONTRACT endpoint from the factory's isEnabled flag, then wraps that source with the given
 * cache manager and error reporter.
 */
package fr.lorveto.econsentement.validatecontract

import fr.lorveto.core.interactors.demat.waitingcontracts.ConsentInitializationRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractCheckBoxResponse
import fr.lorveto.bellaren.network.repository.ContractCheckBoxDataSource
import fr.lorveto.bellaren.network.repository.ContractCheckBoxRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CheckBoxRepositoryProvider {
    fun createCheckBoxRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager
    ): ConsentInitializationRepository {

        val isMocked = factory.isEnabled

        val checkboxSource = ContractCheckBoxDataSource()
        val checkboxEndpoint = ServiceEndpoint.INIT_CONTRACT

        // When isEnabled is true, MockDataSource serves ContractCheckBoxResponse for the endpoint;
        // otherwise the factory binds ContractCheckBoxDataSource to it.
        val checkBoxRepositoryDataSource = if (isMocked) {
            MockDataSource.forVersion(checkboxEndpoint, ContractCheckBoxResponse::class.java)
        } else {
            factory.initForEndpoint(checkboxSource, checkboxEndpoint)
        }


        // The concrete ContractCheckBoxRepository is returned typed as the core interface, so
        // callers see only ConsentInitializationRepository.
        val repository = ContractCheckBoxRepository(
            checkBoxRepositoryDataSource, cacheManager, exceptionLogger
        )
        return repository

    }
}
