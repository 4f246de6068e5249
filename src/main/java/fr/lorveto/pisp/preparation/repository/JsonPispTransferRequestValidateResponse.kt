/*
 * Response of the transfer validation call. Unknown JSON fields are ignored and every field is
 * nullable, so absent keys become null. The keys providerAuthenticationId and redirectTPPUrl map
 * to differently named properties.
 */
package fr.lorveto.pisp.preparation.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPispTransferRequestValidateResponse(
    @JsonProperty("scaId") val scaId: String?,
    @JsonProperty("providerAuthenticationId") val transactionId: String?,
    @JsonProperty("strongAuthentication") val strongAuthentication: Boolean?,
    @JsonProperty("redirectTPPUrl") val errorRedirectionUrl: String?
)
