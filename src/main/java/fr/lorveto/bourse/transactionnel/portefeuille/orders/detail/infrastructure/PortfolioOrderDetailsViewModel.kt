/*
 * Ordered list of label and value rows used by the status and features sections.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure

data class PortfolioOrderDetailsViewModel(val orderDetails: List<OrderDetailItemViewModel>) {
}
