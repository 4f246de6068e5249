/*
 * Binds a document type entry from JSON, which may nest sub-type entries beside its own pieces.
 * Unknown keys are skipped. subTypes, pieces, additionalInformation and piecesRequiredLabel may be
 * null, while id, label and both flags are non-null.
 */
package fr.lorveto.edoc.infrastructure.http

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonTypes(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("label")
    val label: String,
    @JsonProperty("pendingDocument")
    val pendingDocument: Boolean,
    @JsonProperty("digitalAllowed")
    val digitalAllowed: Boolean,
    @JsonProperty("subTypes")
    val subTypes: List<JsonSubTypes>?,
    @JsonProperty("pieces")
    val pieces: List<JsonPiece>?,
    @JsonProperty("additionalInformation")
    val additionalInformation: String?,
    @JsonProperty("piecesRequiredLabel")
    val piecesRequiredLabel: List<String>?,
)
