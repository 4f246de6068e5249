/*
 * Display callbacks for the buy or sell direction of an order.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.directionofnegotiation

interface DirectionOfNegotiationView {
    fun showBuy(): Unit
    fun showSell(): Unit
}
