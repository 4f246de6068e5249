/*
 * Passes a dynamic URL unchanged to the interactor's openDynamicUrl; the loader keeps no state.
 */
package fr.lorveto.hubproduct.productsubhub.infrastructure

import fr.lorveto.hubproduct.productsubhub.interactors.DiscoverHubInteractor

class DynamicUrlLoader(val interactor: DiscoverHubInteractor) {

    fun loadDynamicUrl(dynamicUrl: String) {
        interactor.openDynamicUrl(dynamicUrl)
    }
}
