/*
 * Immutable row for one movement, with every field already formatted for display except the raw
 * amount.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure

import java.math.BigDecimal

data class PortfolioMovementViewModel(
    val movementId: String,
    val name: String,
    val date: String,
    val amount: BigDecimal,
    val status: String,
    val statusColor: Int,
    val quantity: String,
    val labelType: String
)
