/*
 * Jackson-mapped record of screen heights, widths, depths and density, with every value held as a
 * string and each bound to an explicit JSON key.
 */
package fr.lorveto.shared.android.network.response.authentication

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops the Android shrinker from stripping or renaming the class, and ignoreUnknown lets
 * extra keys pass silently.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class ScreenData(
    @JsonProperty("availHeight") val availHeight: String,
    @JsonProperty("availWidth") val availWidth: String,
    @JsonProperty("colorDepth") val colorDepth: String,
    @JsonProperty("height") val height: String,
    @JsonProperty("width") val width: String,
    @JsonProperty("pixelDepth") val pixelDepth: String,
    @JsonProperty("density") val density: String
)
