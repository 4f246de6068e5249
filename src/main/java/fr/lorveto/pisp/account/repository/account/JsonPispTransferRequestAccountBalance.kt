/*
 * Holds an account balance as a currency and amount pair, with both values kept as strings.
 */
package fr.lorveto.pisp.account.repository.account

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unrecognized JSON fields are skipped instead of failing the read.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPispTransferRequestAccountBalance(
    @JsonProperty("currency")
    val currency: String,
    @JsonProperty("amount")
    val amount: String
)
