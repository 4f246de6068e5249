/*
 * Carries an authenticity check result: the validation date, the valid value and the
 * authentication mean id, each kept as the plain string given in the JSON.
 */
package fr.lorveto.shared.android.network.response.authentication

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class EbankingUserAuthenticityValidationData(
    @JsonProperty("validationDate") val validationDate: String,
    @JsonProperty("valid") val valid: String,
    @JsonProperty("authenticationMeanId") val authenticationMeanId: String
)
