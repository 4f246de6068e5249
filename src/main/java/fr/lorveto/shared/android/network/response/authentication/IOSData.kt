/*
 * Jackson maps a JSON object onto five string fields, ignoring any keys it does not list.
 */
package fr.lorveto.shared.android.network.response.authentication

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class IOSData(
		@JsonProperty("colorDepth") val colorDepth: String,
		@JsonProperty("deviceId") val deviceId: String,
		@JsonProperty("idfa") val idfa: String,
		@JsonProperty("terminalConnection") val terminalConnection: String,
		@JsonProperty("idfv") val idfv: String
)
