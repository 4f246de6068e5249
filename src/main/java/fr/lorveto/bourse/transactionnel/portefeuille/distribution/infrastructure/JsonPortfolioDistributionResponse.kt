/*
 * Jackson model of the whole distribution response: the account valorization, the security and
 * category chart lists, and error messages, each bound to the server's JSON key.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.JsonErrorMessageResponse
import java.math.BigDecimal

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPortfolioDistributionResponse(
    @JsonProperty("securityAccountValorisation")
    val securityAccountValorization: BigDecimal,
    @JsonProperty("securityChart")
    val securityCharts: List<JsonPortfolioDistributionSecurityChart>,
    @JsonProperty("categoryChart")
    val categoryCharts: List<JsonPortfolioDistributionCategoryChart>,
    @JsonProperty("errorMessage")
    val errorMessage: List<JsonErrorMessageResponse>
)
