/*
 * Builds a ProductCallbackViewModel from a ProductHubParam and passes it to the view in a single
 * render call.
 */
package fr.lorveto.hubproduct.callback.infrastructure

import fr.lorveto.hubproduct.callback.domain.ProductHubParam

class ProductCallbackPresenter(private val view: ProductCallbackView) {
    fun present(productHubParam: ProductHubParam) {
        view.render(
            ProductCallbackViewModel(
                productHubParam.popTitle,
                "tel:" + productHubParam.telNumber,
                productHubParam.telNumberImg,
                productHubParam.hours,
                productHubParam.popContent,
                productHubParam.displayCallback
            )
        )
    }

}
