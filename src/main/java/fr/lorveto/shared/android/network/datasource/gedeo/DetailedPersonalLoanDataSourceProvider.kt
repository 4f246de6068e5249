/*
 * Builds the repository that serves the detail of a financing project, choosing between a mock
 * data source and a real network one. On the real path, a DetailedPersonalLoanFetcher performs the
 * request, and the factory wraps it for a fixed service endpoint. Whichever source is chosen is
 * handed to the repository together with the cache manager and the error reporter.
 */
package fr.lorveto.shared.android.network.datasource.gedeo

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Fournit une instance de [GedeoDetailedPersonalLoanRepository], qui est utilisée pour
 * récupérer le détail d'un projet ([GedeoDetailedPersonalLoan]).
 */
class DetailedPersonalLoanDataSourceProvider {

    /**
     * Nothing is kept between calls, so each call creates a new fetcher, data source and
     * repository.
     */
    fun createDataSource(
        isMocked: Boolean,
        factory: DataSourceFactory,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): GedeoDetailedPersonalLoanRepository {
        // Exécute le fetch du détail d'un projet.
        val detailedPersonalLoanFetcher = DetailedPersonalLoanFetcher(
            apimMediaHeaderGenerator = apimMediaHeaderGenerator
        )

        // Version du service.
        val targetVersion = ServiceEndpoint.API_PRET_PERSO_SUIVI

        // Instancie la data source via le versionning.
        val dataSource: DataSource<String, JsonGedeoDetailedPersonalLoanResponse> =
            if (isMocked) {
                // The mock is resolved from the same endpoint version and must produce the same
                // JSON response type that the real source returns.
                MockDataSource.forVersion(
                    targetVersion,
                    JsonGedeoDetailedPersonalLoanResponse::class.java
                )
            } else {
                // The factory first tries the explicit base URL; if initWithBaseUrl returns null,
                // it falls back to initForEndpoint, which receives only the fetcher and the
                // endpoint version.
                factory.initWithBaseUrl(detailedPersonalLoanFetcher, baseUrl, targetVersion)
                    ?: factory.initForEndpoint(
                        detailedPersonalLoanFetcher,
                        targetVersion
                    )
            }

        return GedeoDetailedPersonalLoanRepository(
            dataSource,
            cacheManager,
            exceptionLogger
        )
    }
}
