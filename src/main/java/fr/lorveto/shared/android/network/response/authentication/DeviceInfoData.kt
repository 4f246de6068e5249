/*
 * Groups the browser, screen, misc and device sections of one JSON object into a single value,
 * each section mapped to its own data class.
 */
package fr.lorveto.shared.android.network.response.authentication

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class DeviceInfoData(
    @JsonProperty("browser") val browser: BrowserData,
    @JsonProperty("screen") val screen: ScreenData,
    @JsonProperty("misc") val misc: MiscData,
    @JsonProperty("device") val device: DeviceData,
)
