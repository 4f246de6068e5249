/*
 * Pairs an amount with a currency code string, where the JSON keys montant and devise map onto
 * amount and currency.
 */
package fr.lorveto.transfer.configuration.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInstructedAmount(
    @JsonProperty(value = "montant")
    val amount: BigDecimal,
    @JsonProperty(value = "devise")
    val currency: String
)
