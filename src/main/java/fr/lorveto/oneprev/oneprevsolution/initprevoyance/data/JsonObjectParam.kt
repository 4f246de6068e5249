/*
 * Holds one parameter type read from JSON: its numeric code, its label and its list of values.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing deserialisation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonObjectParam(@JsonProperty("cTypeParam") val typeParamCode: Int,
                           @JsonProperty("lTypeParam") val typeParamLabel: String,
                           @JsonProperty("list") val contentParams: List<JsonValueParam>)
