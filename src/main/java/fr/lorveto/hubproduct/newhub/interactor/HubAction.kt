/*
 * Closed set of hub actions: six variants carry a url, while AppDetect carries an Android package
 * name instead.
 */
package fr.lorveto.hubproduct.newhub.interactor

sealed class HubAction {
    data class Deeplink(val url:String) : HubAction()
    data class Webview(val url:String) : HubAction()
    data class External(val url:String) : HubAction()
    data class ProductCard(val url:String) : HubAction()
    data class SousHub(val url:String) : HubAction()
    data class AllOffers(val url:String) : HubAction()
    data class AppDetect(val androidPackage:String) : HubAction()
}
