/*
 * Carries one cash account's balances and flags as Jackson maps them from JSON; the amounts are
 * BigDecimal, so decimal values are kept without binary floating-point rounding.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.math.BigDecimal

/**
 * Unknown JSON fields are skipped instead of failing the whole parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonSiiCashAccountsResponse(
    val cashAccountNumber: String,
    val cashAccountName: String,
    val cashAccountCurrency: String,
    val cashAmountAvailable: BigDecimal,
    val cashMovements: BigDecimal,
    val accountAuthorization: BigDecimal,
    val buyingPower: BigDecimal,
    val openOrders: BigDecimal,
    val defaultCashAccount: Boolean
)
