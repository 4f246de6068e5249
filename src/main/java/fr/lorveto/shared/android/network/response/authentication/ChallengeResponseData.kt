/*
 * Carries a challenge string alongside a value and an authFactorId, all read from same-named JSON
 * keys with extras ignored.
 */
package fr.lorveto.shared.android.network.response.authentication

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class ChallengeResponseData(
    @JsonProperty("value")
    val value: String,
    @JsonProperty("challenge")
    val challenge: String,
    @JsonProperty("authFactorId")
    val authFactorId: String
)
