/*
 * Holds one existing order as shown before its cancellation: identifiers, market details,
 * quantity, record date, and estimated and cancellation amounts, each paired with a currency code
 * string. OrderCancelInitFormatter reads it through the order of CancelOrderDetails.Bonds.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init.domain

import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * Only notExecutedQuantity and exchangeFees are nullable, and the formatter leaves out their rows
 * when they are null.
 */
data class Order(
    val securityName: String,
    val securityCode: String,
    val securityAccountNumber: String,
    val orderNature: String,
    val orderReference: String,
    val securityClassLabel: String,
    val stockexchangeName: String,
    val market: String,
    val quantity: BigDecimal,
    val recordDate: LocalDate,
    val orderChannel: String,
    val cashAccountNumber: String,
    val estimatedGrossAmount: BigDecimal,
    val estimatedGrossAmountCurrency: String,
    val estimatedFees: BigDecimal,
    val estimatedFeesCurrency: String,
    val estimatedGlobalNetAmount: BigDecimal,
    val estimatedGlobalNetAmountCurrency: String,
    val cancellationGrossAmount: BigDecimal,
    val cancellationGrossAmountCurrency: String,
    val cancellationFeesAmount: BigDecimal,
    val cancellationFeesAmountCurrency: String,
    val notExecutedQuantity: BigDecimal?,
    val exchangeFees: BigDecimal?
)
