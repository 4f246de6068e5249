/*
 * Delegates start to one execute call on ProductHubParamInteractor, adding no logic or state.
 */
package fr.lorveto.hubproduct.callback.infrastructure

import fr.lorveto.hubproduct.callback.interactor.ProductHubParamInteractor

class ProductHubController(private val interactor : ProductHubParamInteractor) {

    fun start() {
        interactor.execute()

    }
}
