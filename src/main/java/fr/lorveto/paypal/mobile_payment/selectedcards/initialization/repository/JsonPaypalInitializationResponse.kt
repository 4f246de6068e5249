/*
 * Holds the service's reply. Unknown JSON keys are skipped, and providerAuthenticationId is the
 * only field that may be null.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.initialization.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPaypalInitializationResponse(
    @JsonProperty("accountLinkingSessionId") val accountLinkingSessionId: String,
    @JsonProperty("scaId") val scaId: String,
    @JsonProperty("providerAuthenticationId") val providerAuthenticationId: String?
)
