/*
 * Wraps the "accounts" array of a JSON object as account details, skipping any other properties
 * the payload carries.
 */
package fr.lorveto.atos

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAtosAccounts(
    @JsonProperty("accounts") val accounts: List<JsonAtosDoubleListAccountsDetail>
)
