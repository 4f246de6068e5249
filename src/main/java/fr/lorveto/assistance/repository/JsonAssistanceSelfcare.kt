/*
 * Describes one self-care entry of the assistance content as Jackson reads it from JSON. Only
 * title is non-null. Most other fields may be null when the key is absent or null. Separate
 * channel lists and custom email and call texts exist for HO and HNO. phoneAsTrigger carries a
 * Kotlin default of false.
 */
package fr.lorveto.assistance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAssistanceSelfcare(
    @JsonProperty("title") val title: String,
    @JsonProperty("subtitle") val subtitle: String?,
    @JsonProperty("links") val links : List<JsonAssistanceLink>?,
    @JsonProperty("disabledCanals") val disabledCanals: List<String>?,
    @JsonProperty("featured") val featured: JsonAssistanceFeatured?,
    @JsonProperty("channelsHO") val channelsHO: List<String>?,
    @JsonProperty("channelsHNO") val channelsHNO: List<String>?,
    @JsonProperty("alwaysOpen") val alwaysOpen: List<String>?,
    @JsonProperty("channelOrder") val channelOrder: List<String>?,
    @JsonProperty("phoneAsTrigger") val phoneAsTrigger: Boolean = false,
    @JsonProperty("universalLink") val universalLink: String?,
    @JsonProperty("customContactTitle") val customContactTitle: String?,
    @JsonProperty("customContactText") val customContactText: String?,
    @JsonProperty("customEmailTextHO") val customEmailTextHO: String?,
    @JsonProperty("customEmailTextHNO") val customEmailTextHNO: String?,
    @JsonProperty("customCallTextHO") val customCallTextHO: String?,
    @JsonProperty("customCallTextHNO") val customCallTextHNO: String?
)
