/*
 * Closed set of singleton states the repository reports. routeByRepositoryState matches each one
 * to its own presenter screen.
 */
package fr.lorveto.agpaylib.subscriptioncontrol.repository

sealed class SubscriptionControlState {
    object UnavailableState : SubscriptionControlState()
    object SuccessState : SubscriptionControlState()
    object RetryState : SubscriptionControlState()
    object CancelledState : SubscriptionControlState()
    object BlockedState : SubscriptionControlState()
}
