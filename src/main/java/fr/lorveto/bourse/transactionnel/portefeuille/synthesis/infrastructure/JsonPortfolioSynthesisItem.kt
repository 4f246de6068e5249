/*
 * Carries one holding as parsed from JSON, with each key matching its property name. Every field
 * except securityCode is nullable, so an absent or null value parses as null rather than failing.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import java.math.BigInteger

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPortfolioSynthesisItem(
    @JsonProperty("securityName") val securityName: String?,
    @JsonProperty("securityCode") val securityCode: String,
    @JsonProperty("categoryLabel") val categoryLabel: String?,
    @JsonProperty("quantityOwned") val quantityOwned: BigInteger?,
    @JsonProperty("valorizationValuation") val valorizationValuation: BigDecimal?,
    @JsonProperty("averagePrice") val averagePrice: BigDecimal?,
    @JsonProperty("currentQuote") val currentQuote: BigDecimal?,
    @JsonProperty("profitLossPercentage") val profitLossPercentage: BigDecimal?,
    @JsonProperty("profitLossValorisation") val profitLossValorisation: BigDecimal?,
)
