/*
 * Result block of the lock change. The repository treats codeRetour "00000" as success and then
 * uses onlineProximityPaymentIndicator; otherwise it uses libelleRetour as the error message.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonModifierTemporaryCardLocks(
    @JsonProperty("codeRetour") val codeRetour: String,
    @JsonProperty("libelleRetour") val libelleRetour: String,
    @JsonProperty("onlineProximityPaymentIndicator") val onlineProximityPaymentIndicator: Boolean
)
