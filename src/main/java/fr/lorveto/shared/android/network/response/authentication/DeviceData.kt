/*
 * Holds a device description read from JSON under the explicit property names, with the Android
 * and iOS sections each mapped to their own nested data class.
 */
package fr.lorveto.shared.android.network.response.authentication

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys in the JSON beyond these are skipped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class DeviceData(
    @JsonProperty("terminalOsName") val terminalOsName: String,
    @JsonProperty("terminalOsVersion") val terminalOsVersion: String,
    @JsonProperty("terminalName") val terminalName: String,
    @JsonProperty("terminalBrand") val terminalBrand: String,
    @JsonProperty("terminalLanguage") val terminalLanguage: String,
    @JsonProperty("imsi") val imsi: String,
    @JsonProperty("android") val android: AndroidData,
    @JsonProperty("ios") val ios: IOSData,
)
