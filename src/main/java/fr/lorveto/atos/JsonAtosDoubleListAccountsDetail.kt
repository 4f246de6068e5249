/*
 * Holds one account entry read from JSON under explicit property names, so renaming a Kotlin field
 * keeps the JSON key; extra properties are ignored.
 */
package fr.lorveto.atos

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAtosDoubleListAccountsDetail(
    @JsonProperty("name") val name: String,
    @JsonProperty("accountLabel") val accountLabel: String,
    @JsonProperty("accountNumber") val accountNumber: String
)
