/*
 * Passes an encoded query string unchanged to the subscription interactor's redirect-URL
 * processing, returning nothing.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.SubscriptionInteractor

class ApiGeeQueryDispatcher(val apiGeeInteractor: SubscriptionInteractor) {

    fun forwardQuery(encodedQuery: String) {
        apiGeeInteractor.processRedirectUrl(encodedQuery)
    }

}
