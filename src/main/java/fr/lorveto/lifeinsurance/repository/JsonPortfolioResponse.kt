/*
 * Jackson model for a portfolio whose funds list stays null when absent; unknown fields are
 * ignored.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPortfolioResponse(
    @JsonProperty("funds") val funds: List<JsonFundsResponse>? = null,      // List of funds for portfolio
)
