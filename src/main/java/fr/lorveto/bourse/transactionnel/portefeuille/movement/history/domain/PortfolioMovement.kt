/*
 * Immutable value for one line of movement history, pairing security and date with amount,
 * quantity, status, operation name, buy or sell side and turnoverReferenceId.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class PortfolioMovement(
    val securityName: String,
    val movementDate: LocalDate,
    val movementAmount: BigDecimal,
    val movementStatusLabel: MovementStatus,
    val movementQuantity: BigDecimal,
    val turnoverReferenceId: String,
    val operationName: String,
    val typePossibility: TransactionSide
)
