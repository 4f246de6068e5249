/*
 * The outcome handed to EligibilityResponseHandler. NotEligibleFailure carries the reason, and
 * Empty covers every other unsuccessful stop.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityFailure

sealed class SubscriptionResult {
	data class NotEligibleFailure(val eligibilityFailure: EligibilityFailure) : SubscriptionResult()
	object Eligible : SubscriptionResult()
	object Empty : SubscriptionResult()

}
