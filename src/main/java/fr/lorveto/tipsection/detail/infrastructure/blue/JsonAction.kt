/*
 * Maps an action entry of tip JSON, with a required type and label and an optional url and nested
 * deep link.
 */
package fr.lorveto.tipsection.detail.infrastructure.blue

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAction(
    @JsonProperty("type") val type: String,
    @JsonProperty("label") val label: String,
    @JsonProperty("url") val url: String?,
    @JsonProperty("deepLink") val deepLink: JsonDeepLink?,
)
