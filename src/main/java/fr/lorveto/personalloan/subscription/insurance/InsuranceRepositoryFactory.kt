/*
 * Picks the InsuranceRepository implementation for the current setup. A mocked setup gets a
 * DefaultInsuranceRepository with no network. Otherwise the PERSONAL_LOAN_MULTI feature flag
 * chooses between two network-backed repositories. Each of those is built from a data source that
 * DataSourceFactory creates from a fetcher, the base URL and a service endpoint, and each shares
 * the same cache manager and error reporter.
 */
package fr.lorveto.personalloan.subscription.insurance

import fr.lorveto.personalloan.subscription.insurance.repository.DefaultInsuranceRepository
import fr.lorveto.personalloan.subscription.insurance.repository.InsuranceRepository
import fr.lorveto.personalloan.subscription.insurance.repository.PersonalLoanInsuranceFetcher
import fr.lorveto.personalloan.subscription.insurance.repository.PersonalLoanInsuranceListFetcher
import fr.lorveto.personalloan.subscription.insurance.repository.PersonalLoanInsuranceRepository
import fr.lorveto.personalloan.subscription.insurance.repository.PersonalLoanInsuranceV2Repository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class InsuranceRepositoryFactory {
    fun createRepository(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        featureFlipper: FeatureFlipper
    ): InsuranceRepository {
        // The branch order matters: isMocked is checked first, so when mocking is on the feature
        // flag is never read and no data source is created.
        return when {
            isMocked -> DefaultInsuranceRepository()
            // With the flag enabled, PersonalLoanInsuranceFetcher is paired with the V2
            // eligibility endpoint; without it, the else branch uses the list fetcher with the
            // older endpoint.
            featureFlipper.isEnabled(FeatureFlag.PERSONAL_LOAN_MULTI) -> PersonalLoanInsuranceV2Repository(
                factory.initWithBaseUrl(
                    PersonalLoanInsuranceFetcher(apimMediaHeaderGenerator),
                    baseUrl,
                    ServiceEndpoint.API_PRET_PERSO_ELIGIBILITE_ASSURANCE_V2
                ),
                cacheManager,
                exceptionLogger
            )
            else -> PersonalLoanInsuranceRepository(
                factory.initWithBaseUrl(
                    PersonalLoanInsuranceListFetcher(apimMediaHeaderGenerator),
                    baseUrl,
                    ServiceEndpoint.API_PRET_PERSO_ELIGIBILITE_ASSURANCE
                ),
                cacheManager,
                exceptionLogger
            )
        }
    }
}
