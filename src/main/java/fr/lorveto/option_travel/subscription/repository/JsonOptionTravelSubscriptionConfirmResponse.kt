/*
 * Jackson model for the confirm call's reply; only status is read, and any other fields are
 * ignored.
 */
package fr.lorveto.option_travel.subscription.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonOptionTravelSubscriptionConfirmResponse(
    @JsonProperty("status") val status: String,
)
