/*
 * Request body sent to the service, giving device, OS and app details under their exact JSON
 * names, all as non-null strings.
 */
package fr.bellaren.gtea.home.repository.gteacreate

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonNotificationGteaCreateRequest(

    @JsonProperty("deviceAppKey")
    val deviceAppKey: String,

    @JsonProperty("deviceId")
    val deviceId: String,

    @JsonProperty("deviceName")
    val deviceName: String,

    @JsonProperty("deviceModel")
    val deviceModel: String,

    @JsonProperty("deviceOs")
    val deviceOs: String,

    @JsonProperty("deviceOsVersion")
    val deviceOsVersion: String,

    @JsonProperty("receptionNtfOsNative")
    val receptionNtfOsNative: String,

    @JsonProperty("applicationMobileId")
    val applicationMobileId: String,

    @JsonProperty("applicationMobileVersion")
    val applicationMobileVersion: String,

    @JsonProperty("receptionNtfApplicationMobile")
    val receptionNtfApplicationMobile: String,

    @JsonProperty("caller")
    val caller: String
)
