/*
 * Jackson response body that is read only for its scaId.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped instead of failing deserialization.
 */
@[JsonIgnoreProperties(ignoreUnknown = true) Keep]
internal data class JsonClientConfirmationResponseData(
    @JsonProperty("scaId")
    val scaId: String
)
