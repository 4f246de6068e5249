/*
 * Request body posted to the eligibility service, naming the chosen card product and the device
 * identifier under the key "androidUDID".
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonVirtualCardSubscriptionRequest(
        @JsonProperty("chosenProductCode") val chosenProductCode: String,
        @JsonProperty("androidUDID") val udid: String
)
