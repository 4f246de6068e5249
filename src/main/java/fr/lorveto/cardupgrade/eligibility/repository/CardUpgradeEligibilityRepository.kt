/*
 * Turns the eligibility data source's response into an EligibilityResult for callers.
 * checkEligibility wraps the product label in a request and hands it to the inherited
 * fetchAndTransform, which applies mapResponse to the response. A BnpNetworkException thrown along
 * the way becomes Unavailable instead of propagating, so callers never see a network exception
 * from this method.
 */
package fr.lorveto.cardupgrade.eligibility.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardUpgradeEligibilityRepository(
    dataSource: DataSource<JsonCardUpgradeEligibilityRequest, JsonCardUpgradeEligibilityResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<JsonCardUpgradeEligibilityRequest, JsonCardUpgradeEligibilityResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    companion object {}

    fun checkEligibility(productLabel: String?): EligibilityResult {
        return try {
            fetchAndTransform(JsonCardUpgradeEligibilityRequest(productLabel), null) { response ->
                mapResponse(response)
            }
        } catch (ignored: BnpNetworkException) {
            EligibilityResult.Unavailable
        }
    }

    /**
     * A Success maps on its boolean alone. A FailureWithMessage maps on its errors list. Anything
     * else, in practice UnrecognizedResponse, becomes Unavailable.
     */
    private fun mapResponse(response: JsonCardUpgradeEligibilityResponse): EligibilityResult {
        return when (response) {
            is JsonCardUpgradeEligibilityResponse.Success -> {
                if (response.eligibility) {
                    EligibilityResult.Eligible
                } else {
                    EligibilityResult.Ineligible
                }
            }
            is JsonCardUpgradeEligibilityResponse.FailureWithMessage -> {
                // contains matches whole list elements, and the checks run top to bottom. For
                // example, errors ["AUCUNE_CARTE_ACTIVE", "151026 - CLIENT_INELIGIBLE"] yields
                // IneligibilityFailure("151026 - CLIENT_INELIGIBLE"), not NoActiveCardFailure.
                when {
                    response.errors.contains("151025 - CLIENT_INELIGIBLE") -> {
                        EligibilityResult.IneligibilityFailure("151025 - CLIENT_INELIGIBLE")
                    }
                    response.errors.contains("151026 - CLIENT_INELIGIBLE") -> {
                        EligibilityResult.IneligibilityFailure("151026 - CLIENT_INELIGIBLE")
                    }
                    response.errors.contains("AUCUNE_CARTE_ACTIVE") -> {
                        EligibilityResult.NoActiveCardFailure("AUCUNE_CARTE_ACTIVE")
                    }
                    response.errors.contains("CLIENT_SIGNATURE_ATTENTE") -> {
                        EligibilityResult.ClientSignaturePending
                    }
                    else -> {
                        // When no known code matches, the first error string is passed on. It is
                        // null when the errors list is empty.
                        EligibilityResult.FailureWithMessage(response.errors.firstOrNull())
                    }
                }
            }
            else -> EligibilityResult.Unavailable
        }
    }
}
