/*
 * Carries the caller's order reference and reference type into fetchOrderDetail.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository

data class PortfolioOrderDetailRequest(
    val orderReference: String,
    val orderReferenceType: String
)
