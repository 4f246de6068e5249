/*
 * Follows a chain of redirects by calling TokenRedirectDataSource on each Location until an id
 * token or a dismissal ends it.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription

import fr.lorveto.shared.network.exception.BnpNetworkException

class SubscriptionResolver(val dataSource: TokenRedirectDataSource) {
    fun resolve(url: String): SubscriptionResult {
        return try {
            // Each Redirect outcome recurses on its URL, and a BnpNetworkException at any depth
            // yields SubscriptionEmpty.
            when (val it = dataSource.execute(url)) {
                is SubscriptionOutcome.Success -> SubscriptionResult.Success(it.idToken)
                is SubscriptionOutcome.Redirect -> resolve(it.url)
                SubscriptionOutcome.Dismissed -> SubscriptionResult.SubscriptionEmpty
            }
        } catch (e: BnpNetworkException) {
            SubscriptionResult.SubscriptionEmpty
        }
    }
}
