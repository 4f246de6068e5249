/*
 * Screen callbacks for the order list: a loading state, the order rows, or an error.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders

import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.OrderViewModel

interface PortfolioOrdersView {
    fun showLoading()
    fun showOrders(orders: List<OrderViewModel>)
    fun showError()
}
