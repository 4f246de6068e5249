/*
 * Holds client environment strings read from JSON, each bound by its JsonProperty name.
 */
package fr.lorveto.shared.android.network.response.authentication

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored, and Keep keeps the class for reflective parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class MiscData(
    @JsonProperty("osCpu") val osCpu: String,
    @JsonProperty("osPlateform") val osPlateform: String,
    @JsonProperty("accept") val accept: String,
    @JsonProperty("htmlCanvas") val htmlCanvas: String,
    @JsonProperty("webgl") val webgl: String
)
