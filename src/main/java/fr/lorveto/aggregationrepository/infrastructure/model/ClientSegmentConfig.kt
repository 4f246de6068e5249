/*
 * Holds four string values that Jackson reads from the JSON keys part, pro, bpf and hb, and
 * ignores any other keys.
 */
package fr.lorveto.aggregationrepository.infrastructure.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class ClientSegmentConfig(
    @JsonProperty("part") val part: String,
    @JsonProperty("pro") val pro: String,
    @JsonProperty("bpf") val bpf: String,
    @JsonProperty("hb") val hb: String,
)
