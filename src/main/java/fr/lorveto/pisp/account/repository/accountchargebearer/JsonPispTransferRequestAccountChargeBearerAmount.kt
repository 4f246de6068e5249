/*
 * Jackson model of a charge amount; the amount stays a string here and becomes a BigDecimal in the
 * repository.
 */
package fr.lorveto.pisp.account.repository.accountchargebearer

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPispTransferRequestAccountChargeBearerAmount(
    @JsonProperty("currency") val currency: String,
    @JsonProperty("amount") val amount: String
)
