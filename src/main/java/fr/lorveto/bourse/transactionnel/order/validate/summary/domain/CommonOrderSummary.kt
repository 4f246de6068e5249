package fr.lorveto.bourse.transactionnel.order.validate.summary.domain

import java.math.BigDecimal
import java.math.RoundingMode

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
        val hasAppropriateness: Boolean,
        // A bond's accrued interest (%): the summary response carries no such figure, so it stays null.
        val accruedInterest: BigDecimal? = null
) {
    /**
     * Units of the order currency for one euro, from the gross amount and its euro value; null when
     * the response gives no euro amount.
     */
    val exchangeRate: BigDecimal?
        get() = estimatedGrossAmountEuro?.takeIf { it.signum() != 0 }?.let { estimatedGrossAmount.divide(it, 4, RoundingMode.HALF_UP) }
}
