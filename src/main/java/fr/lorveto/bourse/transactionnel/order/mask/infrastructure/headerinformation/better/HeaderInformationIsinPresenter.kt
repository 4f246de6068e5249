/*
 * Passes each changed ISIN code unchanged to OrderMaskHeaderInteractor.loadHeaderForIsin and keeps
 * no state of its own.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.better

import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderMaskHeaderInteractor

class HeaderInformationIsinPresenter(private val interactor: OrderMaskHeaderInteractor) {

    fun onIsinChanged(isinCode: String) {
        interactor.loadHeaderForIsin(isinCode)
    }
}
