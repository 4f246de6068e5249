/*
 * Builds the AcceptanceRepository for the GET_CONSENTMENT endpoint by picking a mocked or network
 * data source from the factory's isEnabled flag, then wraps it in CollectAcceptanceRepository with
 * the cache manager and error reporter.
 */
package fr.lorveto.econsentement.validatecontract

import fr.lorveto.core.interactors.demat.waitingcontracts.AcceptanceRepository
import fr.lorveto.bellaren.network.repository.CollectAcceptanceDataSource
import fr.lorveto.bellaren.network.repository.CollectAcceptanceRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ConsentmentRepositoryProvider {
    fun createConsentmentRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager
    ): AcceptanceRepository {

        val isMocked = factory.isEnabled

        val checkboxSource = CollectAcceptanceDataSource()
        val checkboxEndpoint = ServiceEndpoint.GET_CONSENTMENT

        // In mock mode the endpoint answers with DummyResponse rather than a consent-specific
        // model; otherwise the factory binds CollectAcceptanceDataSource to GET_CONSENTMENT.
        val checkBoxRepositoryDataSource = if (isMocked) {

            MockDataSource.forVersion(
                checkboxEndpoint,
                DummyResponse::class.java
            )
        } else {
            factory.initForEndpoint(
                checkboxSource, checkboxEndpoint
            )
        }

        // The cache manager and error reporter are passed straight through. This provider keeps no
        // state, and each call builds a new repository.
        val repository = CollectAcceptanceRepository(
            checkBoxRepositoryDataSource, cacheManager, exceptionLogger
        )
        return repository

    }
}
