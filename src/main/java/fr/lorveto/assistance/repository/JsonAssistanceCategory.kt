/*
 * Jackson model of one category as received: its title, icon, segment visibility flags and
 * subcategories, all declared non-null. Unknown keys are ignored.
 */
package fr.lorveto.assistance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAssistanceCategory(
    @JsonProperty("title") val title: String,
    @JsonProperty("icon") val icon: String,
    @JsonProperty("segment") val segment: JsonAssistanceSegment,
    @JsonProperty("subcategories") val subcategories: List<JsonAssistanceSubCategory>
)
