package fr.lorveto.pin_digitized.eligibility.data

import fr.lorveto.pin_digitized.eligibility.domain.EligibilityRepository
import fr.lorveto.pin_digitized.eligibility.domain.models.DigitizedPinEligibilityResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.NetworkException

class DigitizedPinEligibilityRepository(
    dataSource: DataSource<DigitizedPinEligibilityParam, JsonDigitizedPinEligibilityResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<DigitizedPinEligibilityParam, JsonDigitizedPinEligibilityResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
),
    EligibilityRepository {

    override fun fetchEligibility(contractId: String, deviceId: String): DigitizedPinEligibilityResponse {
        return try {
            val param = DigitizedPinEligibilityParam(contractId, deviceId)
            // No extra cache key argument is passed; mapping to the domain happens in
            // handleResponse.
            fetchAndTransform(param, null, this::handleResponse)
        } catch (e: NetworkException) {

            // Any network failure degrades to unavailable instead of propagating.
            DigitizedPinEligibilityResponse.EligibilityUnavailable
        }
    }

    private fun handleResponse(jsonResponse: JsonDigitizedPinEligibilityResponse): DigitizedPinEligibilityResponse {
        return jsonResponse.toDomainResult()
    }

    /**
     * Transforms the network JSON response to corresponding DigitizedPinEligibilityResponse result
     *
     * - an eligibility = true will map to DigitizedPinEligibilityResponse.EligibilityLoading
     * - an eligibility = false will map to a DigitizedPinEligibilityResponse.EligibilityUnavailable
     */
    private fun JsonDigitizedPinEligibilityResponse.toDomainResult(): DigitizedPinEligibilityResponse {
        return when (this) {
            is JsonDigitizedPinEligibilityResponse.JsonDigitizedPinEligible -> this.toDomainEligible()
            is JsonDigitizedPinEligibilityResponse.JsonDigitizedPinFailure -> this.toDomainFailure()
        }
    }

    private fun JsonDigitizedPinEligibilityResponse.JsonDigitizedPinEligible.toDomainEligible(): DigitizedPinEligibilityResponse {
        // Note the inverted naming: eligibility true maps to EligibilityLoading, not
        // EligibilityEligible.
        return when (eligibility) {
            true -> DigitizedPinEligibilityResponse.EligibilityLoading
            false -> DigitizedPinEligibilityResponse.EligibilityUnavailable
        }
    }

    private fun JsonDigitizedPinEligibilityResponse.JsonDigitizedPinFailure.toDomainFailure(): DigitizedPinEligibilityResponse {
        // A null or unrecognised error code falls to the else branch and yields unavailable.
        return when (errorCode) {
            // The "no PIN code present" code maps to eligible.
            ERROR_CODE_NO_PIN_CODE_PRESENT -> DigitizedPinEligibilityResponse.EligibilityEligible
            ERROR_CODE_UNKNOWN_CARD -> DigitizedPinEligibilityResponse.EligibilityFailure
            in SUSPENDED_ERROR_CODES -> DigitizedPinEligibilityResponse.EligibilityIneligible
            else -> DigitizedPinEligibilityResponse.EligibilityUnavailable
        }
    }

    companion object {
        /**
         * Codes in this list map to ineligible; order does not matter.
         */
        private val SUSPENDED_ERROR_CODES = listOf("011", "012", "013", "014")

        private const val ERROR_CODE_NO_PIN_CODE_PRESENT = "010"
        private const val ERROR_CODE_UNKNOWN_CARD = "016"
    }
}
