/*
 * Assembles the non-Poka simulation repository. It picks a data source for the generic personal
 * loan simulation V2 endpoint and hands that source, with the cache manager and error reporter, to
 * NonPokaSimulationRepository. When the mocked flag is set, a MockDataSource typed for the request
 * and for JsonPersonalLoanSimulationResponse is used. Otherwise the remote source is wired through
 * the given DataSourceFactory.
 */
package fr.lorveto.personalloan.nonpoka.result

import fr.lorveto.personalloan.simulation.repository.JsonPersonalLoanSimulationResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ResultRepositoryFactory {
    /**
     * The factory keeps no state, so every dependency must be passed in, and each call builds a
     * new repository.
     */
    fun createRepository(
            factory: DataSourceFactory,
            baseUrl: String,
            isMocked: Boolean,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter,
            apimMediaHeaderGenerator: MediaHeaderGenerator
    ): fr.lorveto.personalloan.nonpoka.result.repository.NonPokaSimulationRepository {
        val remoteSource =
                fr.lorveto.personalloan.nonpoka.result.repository.NonPokaSimulationRemoteSource(
                        apimMediaHeaderGenerator
                )
        // Both branches use this one endpoint, so the mocked and live sources serve the same
        // service.
        val serviceEndpoint = ServiceEndpoint.API_PRET_PERSO_SIMULER_GENERIQUE_V2
        val dataSource =
                if (isMocked) {
                    fr.lorveto.shared.android.network.datasource.MockDataSource.forVersion<fr.lorveto.personalloan.nonpoka.result.repository.PersonalLoanNonPokaSimulationRequest, JsonPersonalLoanSimulationResponse>(
                            serviceEndpoint,
                            JsonPersonalLoanSimulationResponse::class.java
                    )
                } else {
                    // The explicit base URL is tried first. If initWithBaseUrl yields null, the
                    // elvis falls back to initForEndpoint, which gets the same remote source and
                    // endpoint but no base URL.
                    factory.initWithBaseUrl<fr.lorveto.personalloan.nonpoka.result.repository.NonPokaSimulationRemoteSource>(
                            remoteSource,
                            baseUrl,
                            serviceEndpoint
                    )
                            ?: factory.initForEndpoint<
                                    fr.lorveto.personalloan.nonpoka.result.repository.NonPokaSimulationRemoteSource
                                    >(remoteSource, serviceEndpoint)
                }
        return fr.lorveto.personalloan.nonpoka.result.repository.NonPokaSimulationRepository(
                dataSource,
                cacheManager,
                exceptionLogger
        )
    }
}
