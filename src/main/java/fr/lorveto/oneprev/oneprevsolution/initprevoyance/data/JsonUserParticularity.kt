/*
 * Maps eleven particularity values from JSON onto nullable String properties, each read from a
 * French key beginning with particularite and exposed under an English name beginning with
 * particularity.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JsonProperty strings, not the Kotlin names, decide which keys are read, so renaming a
 * property leaves parsing unchanged while editing an annotation string does not; unknown keys are
 * ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonUserParticularity(
    @JsonProperty("particulariteDCD") val particularityDCD: String?,
    @JsonProperty("particulariteENR") val particularityENR: String?,
    @JsonProperty("particulariteFOT") val particularityFOT: String?,
    @JsonProperty("particulariteINB") val particularityINB: String?,
    @JsonProperty("particulariteING") val particularityING: String?,
    @JsonProperty("particulariteINJ") val particularityINJ: String?,
    @JsonProperty("particulariteOCI") val particularityOCI: String?,
    @JsonProperty("particulariteRJB") val particularityRJB: String?,
    @JsonProperty("particulariteSAR") val particularitySAR: String?,
    @JsonProperty("particulariteSRA") val particularitySRA: String?,
    @JsonProperty("particulariteSUR") val particularitySUR: String?
)
