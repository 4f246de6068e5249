/*
 * Header texts for an order: name, ISIN code, account number and title.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure

data class PortfolioOrderDetailHeaderViewModel(
        val orderName : String,
        val codeIsin : String,
        val accountNumber : String,
        val title: String
) {
}
