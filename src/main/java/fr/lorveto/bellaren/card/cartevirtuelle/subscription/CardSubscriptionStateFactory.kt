/*
 * Produces a new, empty CardSubscriptionState on each call.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription

internal class CardSubscriptionStateFactory {
    fun createState(): CardSubscriptionState = CardSubscriptionState()
}
