/*
 * Builds three eligibility repositories, one each for client, contract and signature checks, all
 * by the same recipe. Each method creates its endpoint-specific DataSource around the shared
 * header generator. It then picks a mock source when isMocked is true, or binds the real source
 * through the DataSourceFactory, trying the supplied base URL before the endpoint-only setup. The
 * three methods share no state, so they can be called in any order, and each call constructs a new
 * repository.
 */
package fr.lorveto.lifeinsurance

import fr.lorveto.lifeinsurance.repository.ClientEligibilityDataSource
import fr.lorveto.lifeinsurance.repository.ClientEligibilityRequestParam
import fr.lorveto.lifeinsurance.repository.ClientEligibilityRepository
import fr.lorveto.lifeinsurance.repository.ContractEligibilityDataSource
import fr.lorveto.lifeinsurance.repository.ContractEligibilityRepository
import fr.lorveto.lifeinsurance.repository.JsonClientEligibilityResponse
import fr.lorveto.lifeinsurance.repository.JsonContractEligibilityResponse
import fr.lorveto.lifeinsurance.repository.JsonSignatureEligibilityResponse
import fr.lorveto.lifeinsurance.repository.SignatureEligibilityDataSource
import fr.lorveto.lifeinsurance.repository.SignatureEligibilityRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object EligibilityRepositoryFactory {

    /**
     * Client eligibility is the only one of the three whose requests carry a
     * ClientEligibilityRequestParam; the other two take a String.
     */
    fun createClientEligibility(
        factory: DataSourceFactory,
        isMocked: Boolean,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        cacheManager: CacheManager,
        lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource
    ): ClientEligibilityRepository {

        val dataSource = ClientEligibilityDataSource(lifeInsuranceMediaHeaderGenerator)
        val endPoint = ServiceEndpoint.API_ASV_ELIG_CLIENT

        val endpointToDataSource: DataSource<ClientEligibilityRequestParam, JsonClientEligibilityResponse>
        if (isMocked) {
            endpointToDataSource = MockDataSource.forVersion(endPoint, JsonClientEligibilityResponse::class.java)
        } else {
            // When initWithBaseUrl returns null, initForEndpoint binds the same data source
            // without baseUrl.
            endpointToDataSource = factory.initWithBaseUrl(dataSource, baseUrl, endPoint) ?: factory.initForEndpoint(dataSource, endPoint)
        }

        return ClientEligibilityRepository(endpointToDataSource, cacheManager, exceptionLogger)
    }

    /**
     * Builds the contract-eligibility repository on API_ASV_ELIGContrat, whose source takes a
     * String request and yields a JsonContractEligibilityResponse.
     */
    fun createContractEligibility(
        factory: DataSourceFactory,
        isMocked: Boolean,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        cacheManager: CacheManager,
        lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource
    ): ContractEligibilityRepository {

        val dataSource = ContractEligibilityDataSource(lifeInsuranceMediaHeaderGenerator)
        val endPoint = ServiceEndpoint.API_ASV_ELIGContrat

        val endpointToDataSource: DataSource<String, JsonContractEligibilityResponse>
        if (isMocked) {
            // In mocked mode the ContractEligibilityDataSource built above goes unused, because
            // the mock is keyed only on the endpoint and the response class.
            endpointToDataSource = MockDataSource.forVersion(endPoint, JsonContractEligibilityResponse::class.java)
        } else {
            endpointToDataSource = factory.initWithBaseUrl(dataSource, baseUrl, endPoint) ?: factory.initForEndpoint(dataSource, endPoint)
        }

        return ContractEligibilityRepository(endpointToDataSource, cacheManager, exceptionLogger)
    }

    /**
     * Builds the signature-eligibility repository on API_ASV_ELIGSIGN, with a String request and a
     * JsonSignatureEligibilityResponse result.
     */
    fun createSignatureEligibility(
        factory: DataSourceFactory,
        isMocked: Boolean,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        cacheManager: CacheManager,
        lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource
    ): SignatureEligibilityRepository {

        val dataSource = SignatureEligibilityDataSource(lifeInsuranceMediaHeaderGenerator)
        val endPoint = ServiceEndpoint.API_ASV_ELIGSIGN

        val endpointToDataSource: DataSource<String, JsonSignatureEligibilityResponse>
        if (isMocked) {
            endpointToDataSource = MockDataSource.forVersion(endPoint, JsonSignatureEligibilityResponse::class.java)
        } else {
            // This uses the same base-URL-first binding as the other two methods: a null from
            // initWithBaseUrl selects initForEndpoint.
            endpointToDataSource = factory.initWithBaseUrl(dataSource, baseUrl, endPoint) ?: factory.initForEndpoint(dataSource, endPoint)
        }

        return SignatureEligibilityRepository(endpointToDataSource, cacheManager, exceptionLogger)

    }

}
