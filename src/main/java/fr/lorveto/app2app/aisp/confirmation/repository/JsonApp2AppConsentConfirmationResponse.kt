/*
 * Parsed body of the confirmation call. Only the jwsApigee field is read, and unknown fields are
 * ignored.
 */
package fr.lorveto.app2app.aisp.confirmation.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonApp2AppConsentConfirmationResponse(
        @JsonProperty("jwsApigee") val jwsToken: String
)
