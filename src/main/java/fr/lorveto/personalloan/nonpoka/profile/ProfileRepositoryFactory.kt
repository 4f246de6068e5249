/*
 * Builds the two profile repositories, each on a data source chosen in the same way. When isMocked
 * is true, a MockDataSource is built for the endpoint's version and response class, and the
 * factory and baseUrl are not used. Otherwise the factory is first asked for a source bound to
 * baseUrl. If that gives null, it is asked for the endpoint's own source. Neither method keeps
 * state, so each call creates a new header provider, data source and repository.
 */
package fr.lorveto.personalloan.nonpoka.profile

import fr.lorveto.personalloan.nonpoka.profile.data.repository.DataApimHeaderProvider
import fr.lorveto.personalloan.nonpoka.profile.data.repository.JsonPersonalLoanNonPokaDataResponse
import fr.lorveto.personalloan.nonpoka.profile.data.repository.PersonalLoanDataRepository
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.JsonPersonalLoanNonPokaParametersResponse
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.NonPokaParametersApiDataSource
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.NonPokaParametersRepository
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.ParametersTransformer
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ProfileRepositoryFactory {

    /**
     * cacheManager and exceptionLogger are passed through unchanged, and dateFormatter is used
     * only by the data repository.
     */
    fun createDataRepository(factory: DataSourceFactory,
                             baseUrl: String,
                             isMocked: Boolean,
                             cacheManager: CacheManager,
                             exceptionLogger: ErrorReporter,
                             apimMediaHeaderGenerator: MediaHeaderGenerator,
                             dateFormatter: DateFormatter
    ): PersonalLoanDataRepository {

        // The same provider instance serves both factory calls below, so headers are built the
        // same way whichever branch wins.
        val dataApimHeaderProvider = DataApimHeaderProvider(apimMediaHeaderGenerator)
        val version =  ServiceEndpoint.API_PRET_PERSO_DONNEES

        val finalDataSource =
                if (isMocked) {
                    MockDataSource.forVersion(version, JsonPersonalLoanNonPokaDataResponse::class.java )

                } else {
                    // initForEndpoint runs only when initWithBaseUrl returns null, and baseUrl is
                    // ignored on that fallback path.
                    factory.initWithBaseUrl(dataApimHeaderProvider, baseUrl, version)
                    ?: factory.initForEndpoint(dataApimHeaderProvider, version)
                }

        return PersonalLoanDataRepository(finalDataSource, cacheManager, exceptionLogger, dateFormatter)
    }

    fun createParametersRepository(factory: DataSourceFactory,
                             baseUrl: String,
                             isMocked: Boolean,
                             cacheManager: CacheManager,
                             exceptionLogger: ErrorReporter,
                             apimMediaHeaderGenerator: MediaHeaderGenerator,
                             transformer: ParametersTransformer
    ): NonPokaParametersRepository {

        // The one NonPokaParametersApiDataSource instance is handed to both factory calls below as
        // their header provider.
        val apimHeaderProvider = NonPokaParametersApiDataSource(apimMediaHeaderGenerator)
        val version = ServiceEndpoint.API_PRET_PERSO_PARAMETRES

        val finalDataSource =
                if (isMocked) {
                    MockDataSource.forVersion(version, JsonPersonalLoanNonPokaParametersResponse::class.java)
                } else {
                    factory.initWithBaseUrl(apimHeaderProvider, baseUrl, version)
                            ?: factory.initForEndpoint(apimHeaderProvider, version)
                }

        // Unlike the data repository, the transformer comes first here, before the data source,
        // cache manager and error reporter.
        return NonPokaParametersRepository(transformer, finalDataSource, cacheManager, exceptionLogger)
    }
}
