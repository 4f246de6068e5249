/*
 * Builds the SimulationRepository for the V2 simulation endpoint, using either a mock data source
 * or a remote one. The caller's cache manager and error reporter are passed through to the
 * repository unchanged.
 */
package fr.lorveto.personalloan.simulation

import fr.lorveto.personalloan.simulation.repository.JsonPersonalLoanSimulationResponse
import fr.lorveto.personalloan.simulation.repository.SimulationRemoteDataSource
import fr.lorveto.personalloan.simulation.repository.SimulationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class SimulationRepositoryFactory {

	fun createRepository(
		factory: DataSourceFactory,
		baseUrl: String,
		isMocked: Boolean,
		cacheManager: CacheManager,
		exceptionLogger: ErrorReporter,
		apimMediaHeaderGenerator: MediaHeaderGenerator,
	): SimulationRepository {

		val remoteDataSource = SimulationRemoteDataSource(apimMediaHeaderGenerator)
		val endpoint = ServiceEndpoint.API_PRET_PERSO_SIMULER_V2

		// When isMocked is true, the mock is keyed by the endpoint and the JSON response class,
		// and neither factory nor baseUrl is used.
		val dataSource = if (isMocked) {
			MockDataSource.forVersion(endpoint, JsonPersonalLoanSimulationResponse::class.java)
		} else {
			// The explicit baseUrl is tried first, and initForEndpoint is used only when that call
			// returns null.
			factory.initWithBaseUrl(remoteDataSource, baseUrl, endpoint)
				?: factory.initForEndpoint(remoteDataSource, endpoint)
		}

		return SimulationRepository(dataSource, cacheManager, exceptionLogger)
	}
}
