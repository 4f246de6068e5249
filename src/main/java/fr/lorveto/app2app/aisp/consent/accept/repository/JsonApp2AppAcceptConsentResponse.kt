/*
 * JSON body of the accept-consent response. Unknown fields are ignored, the transactionID key maps
 * to transactionId, and both values are nullable.
 */
package fr.lorveto.app2app.aisp.consent.accept.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonApp2AppAcceptConsentResponse(
    @JsonProperty("scaId") val scaId: String?,
    @JsonProperty("transactionID") val transactionId: String?)
