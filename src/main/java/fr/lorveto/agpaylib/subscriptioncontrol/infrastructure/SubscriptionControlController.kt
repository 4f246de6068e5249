/*
 * Passes user actions straight to the interactor. Each forward method makes one matching route
 * call with no logic of its own, so all branching stays in SubscriptionControlInteractor.
 */
package fr.lorveto.agpaylib.subscriptioncontrol.infrastructure

import fr.lorveto.agpaylib.subscriptioncontrol.interactor.SubscriptionControlInteractor

class SubscriptionControlController(private val interactor: SubscriptionControlInteractor) {

    fun forwardProOrFallback() {
        interactor.routeProOrFallback()
    }

    fun forwardFeatureCheck() {
        interactor.routeFeatureCheck()
    }

    fun forwardDeviceCheck() {
        interactor.routeDeviceCheck()
    }

    fun forwardFeatureFallback() {
        interactor.routeFeatureFallback()
    }

    fun forwardAutoReception() {
        interactor.routeAutoReception()
    }
}
