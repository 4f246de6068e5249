/*
 * Jackson request body pairing a non-null BigDecimal amount with a market string, written under
 * the keys "amount" and "market".
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@Keep
data class JsonAntiMoneyLauderingRequest (

    @JsonProperty("amount")
    val amount: BigDecimal,

    @JsonProperty("market")
    val market: String
)
