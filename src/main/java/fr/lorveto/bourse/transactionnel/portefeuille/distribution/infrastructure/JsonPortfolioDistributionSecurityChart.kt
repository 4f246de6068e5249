/*
 * Jackson model for one security entry of the distribution response, shaped like the category
 * entry but keyed by securityName; unknown keys are ignored and @Keep protects it from shrinking.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPortfolioDistributionSecurityChart(
    @JsonProperty("securityName")
    val securityName: String,
    @JsonProperty("valorizationValue")
    val valorizationValue: BigDecimal,
    @JsonProperty("valorizationPercentage")
    val valorizationPercentage: BigDecimal
)
