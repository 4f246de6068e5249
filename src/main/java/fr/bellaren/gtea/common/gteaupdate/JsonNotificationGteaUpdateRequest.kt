/*
 * Describes the JSON body sent to update a device's notification settings. Every field is a
 * string, and the data source has already turned the boolean choices into Y or N.
 */
package fr.bellaren.gtea.common.gteaupdate

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep protects the class from shrinking, since Jackson serializes it by reflection.
 */
@Keep
data class JsonNotificationGteaUpdateRequest(
    @JsonProperty("deviceId") val deviceId: String,
    @JsonProperty("deviceName") val deviceName: String,
    @JsonProperty("deviceModel") val deviceModel: String,
    @JsonProperty("deviceOs") val deviceOs: String,
    @JsonProperty("deviceOsVersion") val deviceOsVersion: String,
    @JsonProperty("receptionNtfOsNative") val receptionNtfOsNative: String,
    @JsonProperty("applicationMobileId") val applicationMobileId: String,
    @JsonProperty("applicationMobileVersion") val applicationMobileVersion: String,
    @JsonProperty("receptionNtfApplicationMobile") val receptionNtfApplicationMobile: String,
    @JsonProperty("caller") val caller: String
)
