/*
 * Immutable data class carrying the account, security, exchange, quantity and currency fields of
 * an order summary request; as a data class, it compares and hashes by all of these values.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.domain

import java.math.BigDecimal

/**
 * Only alternateSecurityCode and warrantNoticeDate may be null, so every other field must be
 * supplied at construction.
 */
data class CommonOrderSummaryRequest(
        val securityCodeType: String,
        val stockexchangeId: String,
        val securityAccountType: String,
        val cashAccountNumber: String,
        val limitUnitType: String,
        val cashAccountCurrency: String,
        val orderNatureCode: String,
        val unitType: String,
        val quantityAmount: BigDecimal,
        val quantity: BigDecimal,
        val internalStockexchangeId: String,
        val securityCode: String,
        val alternateSecurityCode: String?,
        val securityClass: String,
        val securityAccountNumber: String,
        val orderReference: String,
        val orderNature: String,
        val market: String,
        val amountCurrency: String,
        val warrantId: Boolean,
        val warrantNoticeDate: Long?,
        val orderMaskType: String
)
