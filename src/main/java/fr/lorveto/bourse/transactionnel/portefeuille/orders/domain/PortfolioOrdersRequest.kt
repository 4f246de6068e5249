/*
 * Holds a security account number with a sort column and sort direction for an orders query.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.domain

import androidx.annotation.Keep

@Keep
data class PortfolioOrdersRequest(
	val securityAccountNumber: String,
	val sortColumn: String,
	val sortType: String
)
