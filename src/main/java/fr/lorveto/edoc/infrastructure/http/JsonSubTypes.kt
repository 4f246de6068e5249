/*
 * Binds one sub-type entry from JSON. Jackson maps each named key and skips unknown ones. pieces
 * and piecesRequiredLabel may be null, and @Keep keeps the class from being stripped or renamed.
 */
package fr.lorveto.edoc.infrastructure.http

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonSubTypes(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("label")
    val label: String,
    @JsonProperty("pendingDocument")
    val pendingDocument: Boolean,
    @JsonProperty("pieces")
    val pieces: List<JsonPiece>?,
    @JsonProperty("digitalAllowed")
    val digitalAllowed: Boolean,
    @JsonProperty("piecesRequiredLabel")
    val piecesRequiredLabel: List<String>?,
)
