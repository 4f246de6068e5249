/*
 * Builds the repository for the final personal-loan proposal endpoint and chooses between mock
 * responses and a network data source. The service is created with the media header generator and
 * paired with that endpoint. The chosen data source is then wrapped together with the cache
 * manager and the error reporter.
 */
package fr.lorveto.personalloan.nonpoka.insurance

import fr.lorveto.personalloan.nonpoka.insurance.repository.PersonalLoanInsuranceRequest
import fr.lorveto.personalloan.nonpoka.insurance.repository.JsonPersonalNonPokaLoanInsuranceResponse
import fr.lorveto.personalloan.nonpoka.insurance.repository.NonPokaLoanInsuranceService
import fr.lorveto.personalloan.nonpoka.insurance.repository.PersonalLoanInsuranceRepository
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsuranceActionView
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class NonPokaInsuranceProvider(val view: InsuranceActionView) {

    fun createRepository(factory: DataSourceFactory, baseUrl: String, isMocked: Boolean,
                         cacheManager: CacheManager, exceptionLogger: ErrorReporter,
                         apimMediaHeaderGenerator: MediaHeaderGenerator): PersonalLoanInsuranceRepository {
        val service = NonPokaLoanInsuranceService(apimMediaHeaderGenerator)
        val serviceEndpoint = ServiceEndpoint.API_PRET_PERSO_PROPOSITION_FINALE
        val dataSource: DataSource<PersonalLoanInsuranceRequest, JsonPersonalNonPokaLoanInsuranceResponse> = if (isMocked) {
            // In mock mode the factory, base URL and service go unused; responses are parsed as
            // the JSON response class for this endpoint.
            MockDataSource.forVersion(serviceEndpoint, JsonPersonalNonPokaLoanInsuranceResponse::class.java)
        } else {
            // If the factory returns null for the given base URL, the data source comes from
            // initForEndpoint, which takes no base URL.
            factory.initWithBaseUrl(service, baseUrl, serviceEndpoint)
                    ?: factory.initForEndpoint(service, serviceEndpoint)
        }

        return PersonalLoanInsuranceRepository(dataSource, cacheManager, exceptionLogger)
    }

}
