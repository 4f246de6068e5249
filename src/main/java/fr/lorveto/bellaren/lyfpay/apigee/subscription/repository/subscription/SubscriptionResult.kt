package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription

/**
 * Redirect is only produced by the repository; the resolver follows redirects itself.
 */
sealed class SubscriptionResult {
    /**
     * Subscription has been found.
     * @param idToken
     */
    data class Success(val idToken: String) : SubscriptionResult()

    /**
     * Redirection
     * @param url to redirect the user
     */
    data class Redirect(val url: String) : SubscriptionResult()

    /**
     * Authentication flow cancelled
     */
    object SubscriptionEmpty : SubscriptionResult()
}
