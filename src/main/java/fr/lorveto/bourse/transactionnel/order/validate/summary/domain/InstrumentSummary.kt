/*
 * Models the order summary for each instrument kind as a sealed hierarchy. Every variant carries
 * the shared CommonOrderSummary and adds its own fields, so a `when` over the three subclasses is
 * exhaustive. Dates and amounts are nullable, so consumers must handle their absence.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.domain

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.math.BigDecimal

sealed class InstrumentSummary {

    abstract val orderSummary: CommonOrderSummary

    /**
     * Shares order type, expiration type, expiration date and limit price with Bonds; only
     * Securities has a threshold price.
     */
    data class Securities(
        override val orderSummary: CommonOrderSummary,
        val orderTypeLabel: String,
        val expirationType: String,
        val expirationDate: LocalDate?,
        val thresholdPrice: BigDecimal?,
        val limitPrice: BigDecimal?
    ) : InstrumentSummary()

    /**
     * Funds have no order type, expiration or limit price; they carry fund details and a cutoff
     * that includes a time of day.
     */
    data class Funds(
        override val orderSummary: CommonOrderSummary,
        val paymentDate: LocalDate?,
        val fundClassificationName: String,
        val fundFiscalCategoryName: String,
        val fundIssuer: String,
        val fundLastKnownValue: BigDecimal?,
        val fundCutoffTime: LocalDateTime?
    ) : InstrumentSummary()

    data class Bonds(
        override val orderSummary: CommonOrderSummary,
        val orderTypeLabel: String,
        val expirationType: String,
        val expirationDate: LocalDate?,
        val limitUnitType: String,
        val limitPrice: BigDecimal?
    ) : InstrumentSummary()
}
