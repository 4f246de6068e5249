/*
 * Reads client feature flags from JSON: aggregation and both transfer flags are declared non-null,
 * while the incitation and auto-categorisation flags are nullable.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Three property names drop the JSON indic prefix, so the JsonProperty strings, not the Kotlin
 * names, give the real keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonClientDataIndicators(
    @JsonProperty("indicAgregation") val aggregation: Boolean,
    @JsonProperty("indicIncitation") val indicIncitation: Boolean?,
    @JsonProperty("indicVirInternational") val virInternational: Boolean,
    @JsonProperty("indicVirInstantane") val virInstantane: Boolean,
    @JsonProperty("indicCategAuto") val indicCategAuto: Boolean?
)
