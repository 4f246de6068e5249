/*
 * Decodes the SMS authentication state: an "active" flag plus a nested context with a type, a
 * dialling code and a phone number.
 */
package fr.lorveto.bellaren.network.repository.bnp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAuthenticationBySms(
        @JsonProperty(value = "active")
        val active: Boolean,
        @JsonProperty(value = "context")
        val context: JsonAuthenticationBySmsContext
)
