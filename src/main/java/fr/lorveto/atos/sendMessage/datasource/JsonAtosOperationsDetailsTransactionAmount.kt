/*
 * Holds an operation's amount and its currency, both kept as strings exactly as the JSON gives
 * them, so no number parsing happens here.
 */
package fr.lorveto.atos.sendMessage.datasource

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAtosOperationsDetailsTransactionAmount (

    @JsonProperty("currency")
    val currency: String,
    @JsonProperty("amount")
    val amount: String
)
