/*
 * Entry point that hands an incoming URL to ApplinkInteractor for routing.
 */
package fr.lorveto.hubproduct.applink

class ApplinkRouter(val interactor: ApplinkInteractor) {
    fun dispatchUrl(url: String) {
        interactor.routeUrl(url)
    }
}
