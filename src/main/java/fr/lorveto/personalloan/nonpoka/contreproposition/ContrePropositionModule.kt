/*
 * Builds the repository that validates a counter-proposal simulation, choosing between a mock data
 * source and a network one. The module keeps the view it is given. createRepository uses only the
 * injected network collaborators and returns a ValidateSimulationRepository that wraps the chosen
 * data source with the cache manager and error reporter.
 */
package fr.lorveto.personalloan.nonpoka.contreproposition

import fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrePropositionView
import fr.lorveto.personalloan.simulation.repository.JsonPersonalLoanValidateSimulationResponse
import fr.lorveto.personalloan.simulation.repository.ValidateSimulationRemoteDataSource
import fr.lorveto.personalloan.simulation.repository.ValidateSimulationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ContrePropositionModule(val view: ContrePropositionView) {

    fun createRepository(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): ValidateSimulationRepository {
        val remoteDataSource = ValidateSimulationRemoteDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.API_PRET_PERSO_VALIDER_SIMULATION
        // When mocked, responses come from MockDataSource keyed by the endpoint and parsed as the
        // validation response JSON type. Otherwise the remote source is bound to the explicit base
        // URL, and if initWithBaseUrl returns null it falls back to the endpoint's own
        // configuration.
        val dataSource = if (isMocked) {
            MockDataSource.forVersion(endpoint, JsonPersonalLoanValidateSimulationResponse::class.java)
        } else {
            factory.initWithBaseUrl(remoteDataSource, baseUrl, endpoint)
                ?: factory.initForEndpoint(remoteDataSource, endpoint)
        }
        return ValidateSimulationRepository(dataSource, cacheManager, exceptionLogger)
    }

}
