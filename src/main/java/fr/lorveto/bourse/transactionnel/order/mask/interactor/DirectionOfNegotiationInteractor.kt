/*
 * Keeps the order side in the shared OrderMaskInput in step with the screen: selectDirection
 * writes it from a text value, and presentDirection reads it back out to the presenter.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderSide
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.directionofnegotiation.DirectionOfNegotiationPresenter
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskInput

class DirectionOfNegotiationInteractor(
    private val directionOfNegotiationPresenter: DirectionOfNegotiationPresenter,
    private val selectedValueRepository: OrderMaskInput
) {

    fun presentDirection() {
        directionOfNegotiationPresenter.showDirection(
            selectedValueRepository.orderDirection
        )
    }

    fun selectDirection(orderNature: String) {
        // OrderSide.valueOf needs an exact constant name, so unknown or differently cased text
        // throws and the side is set to BUY.
        try {
            selectedValueRepository.orderDirection =
                OrderSide.valueOf(
                    orderNature
                )
        } catch (e: Exception) {
            selectedValueRepository.orderDirection =
                defaultOrderSide
        }

    }

    companion object {
        private val defaultOrderSide = OrderSide.BUY
    }
}
