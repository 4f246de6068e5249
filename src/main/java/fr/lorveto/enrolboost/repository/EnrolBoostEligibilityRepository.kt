/*
 * Fetches phone-number and digital-key eligibility through the inherited fetchAndTransform,
 * passing an EnrolBoostEligibilityType key and a mapper object that turns the parsed JSON response
 * into an EnrolBoostEligibilityResult. Each eligibility type has its own private mapper, so the
 * same response class can be read differently per check. A BnpNetworkException from either fetch
 * becomes Error("UNKNOWN"), so callers get a result instead of that exception.
 */
package fr.lorveto.enrolboost.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class EnrolBoostEligibilityRepository(
        dataSource: DataSource<EnrolBoostEligibilityType, JsonEnrolBoostEligibilityResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DigitalKeyEligibilityRepository, CachedRepository<EnrolBoostEligibilityType, JsonEnrolBoostEligibilityResponse>(dataSource, cacheManager, exceptionLogger),
        EligibilityProvider {

    override fun getPhoneNumberEligibility(): EnrolBoostEligibilityResult {
        return try {
            // The PhoneNumber key selects the request, and PhoneNumberEligibilityMapper converts
            // whatever response comes back.
            fetchAndTransform(EnrolBoostEligibilityType.PhoneNumber, null, PhoneNumberEligibilityMapper)
        } catch (exception: BnpNetworkException) {
            // Only BnpNetworkException is turned into a result here; any other exception still
            // propagates to the caller.
            EnrolBoostEligibilityResult.Error("UNKNOWN")
        }
    }

    override fun fetchEligibility(): EnrolBoostEligibilityResult {
        return try {
            fetchAndTransform(EnrolBoostEligibilityType.DigitalKey, null, DigitalKeyEligibilityMapper)
        } catch (exception: BnpNetworkException) {
            EnrolBoostEligibilityResult.Error("UNKNOWN")
        }
    }

    companion object {
        /**
         * Only a phone-number response can give Eligible or PhoneNumberNotEligible, chosen by
         * data.isEnabled; a digital-key response reaching this mapper falls to the else branch and
         * becomes Error("UNKNOWN").
         */
        private object PhoneNumberEligibilityMapper : (JsonEnrolBoostEligibilityResponse) -> EnrolBoostEligibilityResult {
            override fun invoke(jsonResponse: JsonEnrolBoostEligibilityResponse): EnrolBoostEligibilityResult {
                return when (jsonResponse) {
                    is JsonEnrolBoostEligibilityResponse.JsonEnrolBoostPhoneNumberEligibilityResponse -> if (jsonResponse.data.isEnabled) EnrolBoostEligibilityResult.Eligible else EnrolBoostEligibilityResult.PhoneNumberNotEligible
                    is JsonEnrolBoostEligibilityResponse.JsonEnrolBoostEligibilityErrorResponse -> EnrolBoostEligibilityResult.Error(jsonResponse.errorCode.toString())
                    is JsonEnrolBoostEligibilityResponse.JsonEnrolBoostEligibilityUnknownError -> EnrolBoostEligibilityResult.Error(jsonResponse.errorCode.toString())
                    else -> EnrolBoostEligibilityResult.Error("UNKNOWN")
                }
            }
        }

        /**
         * Any digital-key response body maps to DigitalKeyEligible, whatever its content.
         */
        private object DigitalKeyEligibilityMapper : (JsonEnrolBoostEligibilityResponse) -> EnrolBoostEligibilityResult {
            override fun invoke(jsonResponse: JsonEnrolBoostEligibilityResponse): EnrolBoostEligibilityResult {
                return when (jsonResponse) {
                    is JsonEnrolBoostEligibilityResponse.JsonEnrolBoostDigitalKeyEligibilityResponse -> EnrolBoostEligibilityResult.DigitalKeyEligible
                    is JsonEnrolBoostEligibilityResponse.JsonEnrolBoostEligibilityErrorResponse -> if (jsonResponse.errorCode == -101) EnrolBoostEligibilityResult.Eligible else EnrolBoostEligibilityResult.Error(jsonResponse.errorCode.toString())
                    is JsonEnrolBoostEligibilityResponse.JsonEnrolBoostEligibilityUnknownError -> EnrolBoostEligibilityResult.Error(jsonResponse.errorCode.toString())
                    else -> EnrolBoostEligibilityResult.Error("UNKNOWN")
                }
            }
        }
    }

}
