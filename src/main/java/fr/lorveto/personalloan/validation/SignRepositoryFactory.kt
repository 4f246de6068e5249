/*
 * Builds the SignRepository for the sign-request endpoint. When isMocked is set, the data source
 * is a mock bound to that endpoint that yields JsonPersonalLoanSignResponse. Otherwise it uses a
 * ProcessStatusRemoteSource that gets media headers from the given generator. The cache manager
 * and error reporter are passed to the repository unchanged.
 */
package fr.lorveto.personalloan.validation

import fr.lorveto.personalloan.validation.repository.JsonPersonalLoanSignResponse
import fr.lorveto.personalloan.validation.repository.ProcessStatusRemoteSource
import fr.lorveto.personalloan.validation.repository.SignRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class SignRepositoryFactory {

    fun createSignRepository(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
    ): SignRepository {
        val endpoint = ServiceEndpoint.API_PRET_PERSO_SIGNER_DEMANDE
        val remoteSource = ProcessStatusRemoteSource(apimMediaHeaderGenerator)
        val dataSource =
            if (isMocked) MockDataSource.forVersion(endpoint, JsonPersonalLoanSignResponse::class.java)
            else {
                // The base URL is tried first, and a null result falls back to the endpoint's own
                // configuration.
                factory.initWithBaseUrl(
                    remoteSource,
                    baseUrl,
                    endpoint
                ) ?: factory.initForEndpoint(remoteSource, endpoint)
            }
        return SignRepository(dataSource, cacheManager, exceptionLogger)
    }
}
