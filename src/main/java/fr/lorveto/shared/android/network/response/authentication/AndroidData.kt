/*
 * Device description read from JSON: five string fields, each bound by JsonProperty to a key of
 * the same name, with unknown keys skipped.
 */
package fr.lorveto.shared.android.network.response.authentication

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class AndroidData(
    @JsonProperty("rootMode")
    val rootMode: String,
    @JsonProperty("aaid")
    val aaid: String,
    @JsonProperty("udid")
    val udid: String,
    @JsonProperty("imei")
    val imei: String,
    @JsonProperty("instanceId")
    val instanceId: String
)
