/*
 * Top-level device list body: the devices-apps JSON array becomes the devices list, and other keys
 * are ignored.
 */
package net.norvemex.mescomptes.gtea

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class NotificationDeviceListResponse(
        @JsonProperty("devices-apps") val devices: List<DeviceItemJson>
)
