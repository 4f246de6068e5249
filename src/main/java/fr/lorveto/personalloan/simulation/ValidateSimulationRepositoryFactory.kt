/*
 * Builds the ValidateSimulationRepository for the simulation-validation endpoint. It makes the
 * same choice between a mock and a remote data source as the simulation factory, but with its own
 * remote source, endpoint and response type.
 */
package fr.lorveto.personalloan.simulation

import fr.lorveto.personalloan.simulation.infrastructure.SimulationValidationView
import fr.lorveto.personalloan.simulation.repository.JsonPersonalLoanValidateSimulationResponse
import fr.lorveto.personalloan.simulation.repository.ValidateSimulationRemoteDataSource
import fr.lorveto.personalloan.simulation.repository.ValidateSimulationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ValidateSimulationRepositoryFactory(val view: SimulationValidationView) {

	fun createRepository(
		factory: DataSourceFactory,
		baseUrl: String,
		isMocked: Boolean,
		cacheManager: CacheManager,
		exceptionLogger: ErrorReporter,
		apimMediaHeaderGenerator: MediaHeaderGenerator,
	): ValidateSimulationRepository {

		// The remote source is built before the branch, so it exists even in mock mode, where it
		// is never used.
		val remoteDataSource = ValidateSimulationRemoteDataSource(apimMediaHeaderGenerator)
		val endpoint = ServiceEndpoint.API_PRET_PERSO_VALIDER_SIMULATION

		// In mock mode, the mock is typed to the validation response class and does not touch
		// factory or baseUrl.
		val dataSource = if (isMocked) {
			MockDataSource.forVersion(endpoint, JsonPersonalLoanValidateSimulationResponse::class.java)
		} else {
			// The base-URL initialisation takes precedence, and the endpoint-only setup applies
			// only when it yields null.
			factory.initWithBaseUrl(remoteDataSource, baseUrl, endpoint)
				?: factory.initForEndpoint(remoteDataSource, endpoint)
		}

		// The repository receives whichever data source was chosen above.
		return ValidateSimulationRepository(dataSource, cacheManager, exceptionLogger)
	}
}
