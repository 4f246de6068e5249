/*
 * Jackson-bound record of one execution of an order, pairing quantity, price and the gross, fee
 * and net amounts each with a currency code, plus execution and value dates held as Long.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.math.BigDecimal

/**
 * Every field is nullable, so an absent JSON key yields null rather than a failure.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOrderDetailsExecutedSingle(
    val executedQuantity: BigDecimal?,
    val executedCurrency: String?,
    val executionPrice: BigDecimal?,
    val executionPriceCurrency: String?,
    val executedGrossAmount: BigDecimal?,
    val executedGrossAmountCurrency: String?,
    val executedFeesAmount: BigDecimal?,
    val executedFeesAmountCurrency: String?,
    val executedNetAmount: BigDecimal?,
    val executedNetAmountCurrency: String?,
    val executionDate: Long?,
    val valueDate: Long?
)
