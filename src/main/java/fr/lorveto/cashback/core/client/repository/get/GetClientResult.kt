/*
 * Fetch outcomes: the request failed, or the client is unsubscribed or subscribed.
 */
package fr.lorveto.cashback.core.client.repository.get

sealed interface GetClientResult {
    object Failure : GetClientResult
    object Unsubscribed : GetClientResult
    object Subscribed : GetClientResult
}
