/*
 * Builds the representative sample repository and chooses its data source by a flag on the given
 * DataSourceFactory. Both choices target the same service endpoint, and the cache manager and
 * error reporter are passed through unchanged.
 */
package fr.lorveto.personalloan.representativesample

import fr.lorveto.personalloan.representativesample.repository.JsonPersonalLoanRepresentativeSampleResponse
import fr.lorveto.personalloan.representativesample.repository.PersonalLoanRepresentativeSampleDataSource
import fr.lorveto.personalloan.representativesample.repository.PersonalLoanRepresentativeSampleRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

public class RepresentativeSampleRepositoryFactory {
    public fun createRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): PersonalLoanRepresentativeSampleRepository {
        return PersonalLoanRepresentativeSampleRepository(
                dataSource = when {
                    // When the factory flag is set, a mock data source typed for the sample
                    // response replaces the network one for this endpoint.
                    factory.enabled -> {
                        MockDataSource.forVersion(ServiceEndpoint.URL_PRET_PERSO_EX_REPRESENTATIF, JsonPersonalLoanRepresentativeSampleResponse::class.java)
                    }
                    else -> factory.initForEndpoint(
                        PersonalLoanRepresentativeSampleDataSource(),
                        ServiceEndpoint.URL_PRET_PERSO_EX_REPRESENTATIF
                    )
                },
                cacheManager = cacheManager,
                exceptionLogger = exceptionLogger
        )
    }
}
