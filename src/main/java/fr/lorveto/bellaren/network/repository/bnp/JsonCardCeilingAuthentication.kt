/*
 * Jackson model of the authentication block for a ceiling change, with one entry for SMS code and
 * one for digital key; unknown JSON fields are ignored.
 */
package fr.lorveto.bellaren.network.repository.bnp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardCeilingAuthentication(
    @JsonProperty("SMS_CODE")
    val authenticationBySms: JsonAuthenticationBySms,
    @JsonProperty("DIGITAL_KEY")
    val authenticationByDigitalKey: JsonAuthenticationByDigitalKey
)
