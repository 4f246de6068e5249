/*
 * Jackson JSON shape of the confirmation reply: scaId is typed non-null, while
 * providerAuthenticationId may be null, and other properties are ignored.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonClientInformationConfirmationResponse(
    @JsonProperty("scaId") val scaId: String,
    @JsonProperty("providerAuthenticationId") val providerAuthenticationId: String?
)
