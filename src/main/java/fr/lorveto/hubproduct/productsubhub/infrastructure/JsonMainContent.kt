/*
 * Wraps the list of sections parsed from the JSON "sections" key, and ignores unknown keys.
 */
package fr.lorveto.hubproduct.productsubhub.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonMainContent(
    @JsonProperty("sections") val sections: List<JsonSection>
)
