/*
 * Models how a subscription flow ends: with an ID token, with a redirect URL, or dismissed.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription

sealed class SubscriptionOutcome {
    data class Success(val idToken: String) : SubscriptionOutcome()
    data class Redirect(val url: String) : SubscriptionOutcome()
    object Dismissed : SubscriptionOutcome()
}
