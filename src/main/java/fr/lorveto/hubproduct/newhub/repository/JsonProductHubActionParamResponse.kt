/*
 * Maps one action parameter JSON object; every field is a nullable string, so a missing key leaves
 * that field null.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonProductHubActionParamResponse(
    @JsonProperty("template") val template: String?,
    @JsonProperty("templateType") val templateType: String?,
    @JsonProperty("key") val key: String?,
    @JsonProperty("value") val value: String?,
    @JsonProperty("android") val android: String?,
    @JsonProperty("playstore") val playstore: String?,
)
