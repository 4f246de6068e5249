/*
 * Jackson model of one entry in the device list response, copied unchanged into a DeviceEntity by
 * DeviceListMapper.
 */
package net.norvemex.mescomptes.gtea

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class DeviceItemJson(
        @JsonProperty("deviceAppKey") val deviceAppKey: String,
        @JsonProperty("deviceAppKeyStatus") val deviceAppKeyStatus: String,
        @JsonProperty("deviceId") val deviceId: String,
        @JsonProperty("deviceName") val deviceName: String,
        @JsonProperty("deviceModel") val deviceModel: String,
        @JsonProperty("deviceOs") val deviceOs: String
)
