/*
 * Jackson root model of the transactions response, holding the cashbacks array and ignoring any
 * other keys.
 */
package fr.lorveto.cashback.core.cashbacks.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCashbackTransactionsResponse(
    @JsonProperty("cashbacks") val cashbacks: List<JsonCashbackTransaction>
)
