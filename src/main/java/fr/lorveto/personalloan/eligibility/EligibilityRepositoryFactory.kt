/*
 * Builds the eligibility repository. It picks the service endpoint version from the multi-offer
 * flag, then builds either a mock or a remote data source for that endpoint. Finally it wraps the
 * data source with the cache manager and error reporter. Because both branches use the same
 * endpoint choice, mocked responses follow the active version just as remote calls do.
 */
package fr.lorveto.personalloan.eligibility

import fr.lorveto.personalloan.eligibility.repository.EligibilityCheckRemoteRepository
import fr.lorveto.personalloan.eligibility.repository.EligibilityCheckRepository
import fr.lorveto.personalloan.eligibility.repository.JsonPersonalLoanEligibilityCheckResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class EligibilityRepositoryFactory {
    fun createRepository(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        featureFlipper: FeatureFlipper
    ): EligibilityCheckRepository {
        val remoteRepository = EligibilityCheckRemoteRepository(apimMediaHeaderGenerator)
        // Flag on selects V3 and flag off selects V2; SimulationResultInteractor.navigate checks
        // the same flag, so both must be toggled together.
        val endpoint = if (featureFlipper.isEnabled(FeatureFlag.PERSONAL_LOAN_MULTI)) {
            ServiceEndpoint.API_PRET_PERSO_ELIGIBILITE_V3
        } else {
            ServiceEndpoint.API_PRET_PERSO_ELIGIBILITE_V2
        }
        // In mocked mode no network source is built, and responses are deserialized into
        // JsonPersonalLoanEligibilityCheckResponse for the chosen endpoint.
        val dataSource = if (isMocked) {
            MockDataSource.forVersion(
                endpoint,
                JsonPersonalLoanEligibilityCheckResponse::class.java
            )
        } else {
            // Tries the supplied base URL first; if initWithBaseUrl returns null, it falls back to
            // initForEndpoint with the same repository and endpoint.
            factory.initWithBaseUrl(
                remoteRepository,
                baseUrl,
                endpoint
            )
                ?: factory.initForEndpoint(remoteRepository, endpoint)
        }
        return EligibilityCheckRepository(
            dataSource = dataSource,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger
        )
    }
}
