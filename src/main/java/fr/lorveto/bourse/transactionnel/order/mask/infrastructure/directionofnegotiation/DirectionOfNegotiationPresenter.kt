/*
 * Maps an order side onto the view: a buy order calls showBuy, a sell order calls showSell, and
 * each call makes exactly one view call.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.directionofnegotiation

import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderSide

class DirectionOfNegotiationPresenter(private val view: DirectionOfNegotiationView) {

    fun showDirection(orderDirection: OrderSide) {
        when (orderDirection) {
            OrderSide.BUY -> view.showBuy()
            OrderSide.SELL -> view.showSell()
        }
    }

}
