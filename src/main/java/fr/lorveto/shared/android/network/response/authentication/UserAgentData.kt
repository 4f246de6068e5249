/*
 * Jackson-mapped pair of a user-agent value and an IP address, both held as strings.
 */
package fr.lorveto.shared.android.network.response.authentication

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep guards the class against shrinking, and unknown JSON keys are skipped rather than rejected.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserAgentData(
    @JsonProperty("value") val value: String,
    @JsonProperty("ipAddress") val ipAddress: String
)
