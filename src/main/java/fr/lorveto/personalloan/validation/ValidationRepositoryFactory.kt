/*
 * Builds the SaveChoicesRepository for the save-request endpoint, following the same steps as the
 * sign factory. When isMocked is set, the mock data source is typed to Unit, so it carries no
 * response body. Otherwise it uses a SaveChoicesRemoteSource with media headers from the given
 * generator.
 */
package fr.lorveto.personalloan.validation

import fr.lorveto.personalloan.validation.repository.SaveChoicesRemoteSource
import fr.lorveto.personalloan.validation.repository.SaveChoicesRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ValidationRepositoryFactory {

    fun createValidationRepository(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
    ): SaveChoicesRepository {
        val endpoint = ServiceEndpoint.API_PRET_PERSO_ENREGISTRER_DEMANDE
        val remoteSource = SaveChoicesRemoteSource(apimMediaHeaderGenerator)
        val dataSource =
            if (isMocked) MockDataSource.forVersion(endpoint, Unit::class.java)
            else {
                // A null result from the base-URL setup falls back to initialising from the
                // endpoint alone.
                factory.initWithBaseUrl(
                    remoteSource,
                    baseUrl,
                    endpoint
                ) ?: factory.initForEndpoint(remoteSource, endpoint)
            }
        return SaveChoicesRepository(dataSource, cacheManager, exceptionLogger)
    }
}
