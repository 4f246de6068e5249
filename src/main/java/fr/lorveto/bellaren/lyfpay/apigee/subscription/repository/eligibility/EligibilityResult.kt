/*
 * Closed set of three eligibility outcomes, so a when over it needs no else branch.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility

import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.LyPayApigeeEligibilityResponse

sealed class EligibilityResult {
    data class Success(
        val eligibilityResponse: LyPayApigeeEligibilityResponse
    ) : EligibilityResult()
    /**
     * Carries the classified failure; UnexpectedFailure carries nothing.
     */
    data class NotEligibleFailure(
        val eligibilityRepositoryException: EligibilityRepositoryException
    ) : EligibilityResult()
    object UnexpectedFailure : EligibilityResult()
}
