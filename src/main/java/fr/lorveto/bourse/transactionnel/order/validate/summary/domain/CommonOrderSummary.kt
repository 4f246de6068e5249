package fr.lorveto.bourse.transactionnel.order.validate.summary.domain

import java.math.BigDecimal

/**
 * Summary returned for an order. Only estimatedGrossAmountEuro may be null; every other field must
 * be set when it is built.
 */
data class CommonOrderSummary(
        val headerDetails: HeaderDetails,
        val order: Order,
        val orderFees: OrderFees,
        val stockexchangeName: String,
        val securityClass: String,
        val quantity: BigDecimal,
        val cashAccountNumber: String,
        val estimatedGrossAmount: BigDecimal,
        val estimatedGrossAmountEuro: BigDecimal?,
        val market: String,
        val disclaimers: List<String>,
        val hasAppropriateness: Boolean
)
