/*
 * Thin entry point that hands a dynamic URL straight to the interactor, adding no checks or state.
 */
package fr.lorveto.hubproduct.productinformationdetail.infrastructure

import fr.lorveto.hubproduct.productinformationdetail.interactors.ProductInformationInteractor

class ProductInformationDetailController(private val interactor: ProductInformationInteractor) {
    fun load(dynamicUrl: String) {
        interactor.execute(dynamicUrl)
    }
}
