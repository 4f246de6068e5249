/*
 * Turns the JSON callback product response into domain Callback objects, keeping each name and
 * delegating the parameters to the injected CallbackParametersMapper.
 */
package fr.lorveto.hubproduct.callback.repository

import fr.lorveto.hubproduct.callback.domain.Callback

class CallbackProductMapper(private val callbackProductParametresBuilder: CallbackParametersMapper) {

    fun mapProduct(callbackProduct: JsonCallback): Callback {
        return Callback(
            callbackProduct.name,
            callbackProductParametresBuilder.toParameters(callbackProduct.parametres)
        )
    }

    /**
     * Keeps list order; an empty callback list gives an empty result.
     */
    fun mapProducts(callbackProducts: JsonCallbackProductResponse): List<Callback> {
        return callbackProducts.callback.map { mapProduct(it) }
    }
}
