/*
 * Pairs a device fingerprint with a name, read from the JSON keys fingerPrint and name, with any
 * other keys ignored.
 */
package fr.lorveto.shared.android.network.response.authentication

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class DeviceIdData(
    @JsonProperty("fingerPrint") val fingerPrint: String,
    @JsonProperty("name") val name: String,
)
