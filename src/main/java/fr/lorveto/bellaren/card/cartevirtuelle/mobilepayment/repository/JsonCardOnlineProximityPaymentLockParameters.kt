/*
 * Request body for the lock change, serialised with the wire names, so cardId goes out as
 * numCarteCrypte.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonCardOnlineProximityPaymentLockParameters(
    @JsonProperty("numCarteCrypte") val cardId: String,
    @JsonProperty("canal") val canal: String,
    @JsonProperty("onlineProximityPaymentIndicator") val onlineProximityPaymentIndicator: Boolean
)
