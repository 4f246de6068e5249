/*
 * Request body that carries a single scaId, written to JSON under that key.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
internal data class ClientValidateConsentRequestData(
    @JsonProperty("scaId")
    val scaId: String
)
