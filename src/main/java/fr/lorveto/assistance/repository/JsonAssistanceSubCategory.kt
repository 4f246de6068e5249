/*
 * Pairs an integer id and title with one segment and one self-care entry for a single assistance
 * subcategory.
 */
package fr.lorveto.assistance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All four properties are non-null, and extra JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAssistanceSubCategory(
    @JsonProperty("id") val id: Int,
    @JsonProperty("title") val title: String,
    @JsonProperty("segment") val segment: JsonAssistanceSegment,
    @JsonProperty("selfcare") val selfcare: JsonAssistanceSelfcare
)
