/*
 * Bundles personal data, a list of cards and a client provisioning session id.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.domain

data class LyPayApigeeEligibilityResponse(
	val personalData: PersonalData,
	val financialInstruments: List<ApigeeCard>,
	val clientProvisioningSessionId: String,
)
