/*
 * Holds one portfolio holding: its name, category, code, quantity owned and valuation, plus an
 * average price, quote and profit/loss figures that may be absent (null).
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.domain

import java.math.BigDecimal
import java.math.BigInteger

data class PortfolioTitre(
    val securityName: String,
    val categoryLabel: String,
    val quantityOwned: BigInteger,
    val valorizationValuation: BigDecimal,
    val averagePrice: BigDecimal?,
    val currentQuote: BigDecimal?,
    val profitLossPercentage: BigDecimal?,
    val profitLossValorisation: BigDecimal?,
    val securityCode: String,
)
