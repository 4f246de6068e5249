/*
 * Builds the eligibility repository by picking a data source and wrapping it, with the cache
 * manager and error reporter, in a DigitizedPinEligibilityRepository. The source is either a mock
 * that answers with a failure response or a network source for the pin eligibility endpoint.
 * Callers receive the result only as the EligibilityRepository interface.
 */
package fr.lorveto.pin_digitized.eligibility.di

import fr.lorveto.pin_digitized.eligibility.data.DigitizedPinEligibilityApiSource
import fr.lorveto.pin_digitized.eligibility.data.DigitizedPinEligibilityParam
import fr.lorveto.pin_digitized.eligibility.data.DigitizedPinEligibilityRepository
import fr.lorveto.pin_digitized.eligibility.data.JsonDigitizedPinEligibilityResponse
import fr.lorveto.pin_digitized.eligibility.domain.EligibilityRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource2
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class EligibilityModule {
    fun createEligibilityInteractor(
        isMocked: Boolean,
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        baseUrl: String
    ): EligibilityRepository {
        val contentType = DigitizedPinEligibilityRepository.PIN_ELIGIBILITY_CONTENT_TYPE
        val digitizedPinEligibilityDataSource =
            DigitizedPinEligibilityApiSource(apimMediaHeaderGenerator)

        val service = ServiceEndpoint.WS_PIN_ELIGIBILITY

        // In mocked mode the factory and baseUrl are ignored, but the cache manager and error
        // reporter are still passed on.
        val dataSource = if (isMocked) {
            // The mock is given a failure response with a fixed error code, not a success.
            val errorResponse = JsonDigitizedPinEligibilityResponse.JsonDigitizedPinFailure(
                errorCode = "012"
            )
            MockDataSource2<DigitizedPinEligibilityParam, JsonDigitizedPinEligibilityResponse>(service, errorResponse)
        } else {
            // When initWithBaseUrl yields null, the source is built from the endpoint alone
            // instead.
            factory.initWithBaseUrl(digitizedPinEligibilityDataSource, baseUrl, service)
                ?: factory.initForEndpoint(digitizedPinEligibilityDataSource, service)
        }

        return DigitizedPinEligibilityRepository(dataSource, cacheManager, exceptionLogger)
    }
}
