/*
 * Screen contract the presenter drives: one call per section, hideDetails for the empty case, and
 * status and features share one list model.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure

interface OrderDetailView {

    fun hideDetails()
    fun showMyOrderLabel(orderMyOrderLabel: String)
    fun showFeatures(orderFeatures: PortfolioOrderDetailsViewModel)
    fun showHeader(header: PortfolioOrderDetailHeaderViewModel)
    fun showStatus(orderDetail: PortfolioOrderDetailsViewModel)
    fun showFees(orderDetails: OrderDetailsFeesViewModel)

}
