/*
 * Jackson model of the secrets response, and unknown JSON fields are ignored. Only code is
 * non-null, and the repository decides for each code which of the nullable fields are required.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCarteVirtuelleSecretsResponse(
    @JsonProperty("scaId") val scaId: String?,
    @JsonProperty("cryptogram") val cryptogram: String?,
    @JsonProperty("code") val code: String,
    @JsonProperty("expirationDate") val expirationDate: String?,
    @JsonProperty("primaryAccountNumber") val primaryAccountNumber: String?,
    @JsonProperty("typeAuthentication") val typeAuthentication: String?,
)
