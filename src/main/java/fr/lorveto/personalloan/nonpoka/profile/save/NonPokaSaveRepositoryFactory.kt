/*
 * Builds a NonPokaSaveRepository for the personal-loan save endpoint and picks its data source
 * from the isMocked flag. When mocked, a MockDataSource keyed on
 * ServiceEndpoint.API_PRET_PERSO_SAUVEGARDER supplies JsonPersonalLoanNonPokaSaveResponse values.
 * Otherwise the remote data source is bound through the DataSourceFactory. The cache manager and
 * error reporter pass to the repository unchanged.
 */
package fr.lorveto.personalloan.nonpoka.profile.save

import fr.lorveto.personalloan.nonpoka.profile.save.repository.JsonPersonalLoanNonPokaSaveRequest
import fr.lorveto.personalloan.nonpoka.profile.save.repository.JsonPersonalLoanNonPokaSaveResponse
import fr.lorveto.personalloan.nonpoka.profile.save.repository.NonPokaSaveRemoteDataSource
import fr.lorveto.personalloan.nonpoka.profile.save.repository.NonPokaSaveRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class NonPokaSaveRepositoryFactory {

    fun createRepository(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
    ): NonPokaSaveRepository {
        // Created on both branches, but only the non-mocked branch hands it to the factory.
        val remoteDataSource = NonPokaSaveRemoteDataSource(
            apimMediaHeaderGenerator = apimMediaHeaderGenerator
        )
        return NonPokaSaveRepository(
            dataSource = when {
                // The explicit type arguments tie the mock to the same request and response types
                // that the repository's DataSource expects, and it uses the same endpoint as the
                // remote branch.
                isMocked -> MockDataSource.forVersion<
                        JsonPersonalLoanNonPokaSaveRequest, JsonPersonalLoanNonPokaSaveResponse>(
                    ServiceEndpoint.API_PRET_PERSO_SAUVEGARDER, JsonPersonalLoanNonPokaSaveResponse::class.java
                )
                // Falls back to the default data source when none is available for the base URL
                else ->
                    factory.initWithBaseUrl(
                        remoteDataSource,
                        baseUrl,
                        ServiceEndpoint.API_PRET_PERSO_SAUVEGARDER) ?:
                    factory.initForEndpoint(
                        remoteDataSource,
                        ServiceEndpoint.API_PRET_PERSO_SAUVEGARDER)
            },
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger
        )
    }

}
