/*
 * Binds a card opposition payload whose JSON keys "carte" and "motif" map to the card and reason
 * properties.
 */
package fr.lorveto.card.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardOppositionValidation(
    @JsonProperty("carte") val card: String,
    @JsonProperty("motif") val reason: String
)
