/*
 * Top-level JSON body holding the accounts array; any other top-level fields are ignored.
 */
package fr.lorveto.agpaylib.editsubscription.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAccountsResponse(
    @JsonProperty("accounts")
    val accounts: List<JsonAccount>,
)
