/*
 * Mutable slot for one eligibility response; it stays null until something assigns it.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility

import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.LyPayApigeeEligibilityResponse

/**
 * Holds an eligibility response
 */
class EligibilityResponseHolder {
    var response: LyPayApigeeEligibilityResponse? = null
}
