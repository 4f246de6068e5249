/*
 * Copies the stored product hub parameters into a ProductHubParam value and hands it to the
 * presenter.
 */
package fr.lorveto.hubproduct.callback.interactor

import fr.lorveto.hubproduct.callback.domain.ProductHubParam
import fr.lorveto.hubproduct.callback.infrastructure.ProductCallbackPresenter
import fr.lorveto.hubproduct.callback.repository.CallbackProductParametres

class ProductHubParamInteractor(private val productHubParamInMemoryRepository: CallbackProductParametres, private val presenter: ProductCallbackPresenter ) {
    fun execute(){
        // run makes the holder the receiver, so each named argument reads the holder's property of
        // the same name at the moment execute is called.
        val productHubParam = productHubParamInMemoryRepository.run {
            ProductHubParam(
                    popTitle = popTitle,
                    telNumber = telNumber,
                    telNumberImg = telNumberImg,
                    hours = hours,
                    popContent = popContent,
                    displayCallback = displayCallback,
                    name = name
            )
        }
        presenter.present(productHubParam)
    }
}
