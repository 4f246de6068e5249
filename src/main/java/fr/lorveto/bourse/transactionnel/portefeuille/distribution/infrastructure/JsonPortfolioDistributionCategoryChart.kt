/*
 * Jackson model for one category entry of the distribution response; unknown JSON keys are
 * ignored, and @Keep stops shrinking from removing or renaming the class.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPortfolioDistributionCategoryChart(
    @JsonProperty("categoryLabel")
    val categoryLabel: String,
    @JsonProperty("valorizationValue")
    val valorizationValue: BigDecimal,
    @JsonProperty("valorizationPercentage")
    val valorizationPercentage: BigDecimal
)
