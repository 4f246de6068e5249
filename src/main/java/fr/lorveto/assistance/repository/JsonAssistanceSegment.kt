package fr.lorveto.assistance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Visibility flags for a category. part, pro and "mineur" are non-nullable Booleans, while bpf is
 * nullable and may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAssistanceSegment(
    @JsonProperty("part") val part: Boolean,
    @JsonProperty("pro") val pro: Boolean,
    @JsonProperty("bpf") val bpf: Boolean?,
    @JsonProperty("mineur") val mineur: Boolean
)
