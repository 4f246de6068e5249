/*
 * Token and state id that EligibilityRepository hands to its data source.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility

data class LyfPayApigeeUserEligibilityRequestParam(
    val accessToken: String,
    val stateId: String
)
