/*
 * Outcome of an eligibility lookup: the full response on success, or a data-free failure object.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.personalinfo

import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.LyPayApigeeEligibilityResponse

sealed class EligibilityResult {

    object Failure : EligibilityResult()

    data class Success(val eligibilityResponse: LyPayApigeeEligibilityResponse) :
        EligibilityResult()
}
