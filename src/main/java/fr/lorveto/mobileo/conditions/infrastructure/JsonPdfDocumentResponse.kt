/*
 * Response model keeping only its content string; Jackson ignores every other field of the object.
 */
package fr.lorveto.mobileo.conditions.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPdfDocumentResponse(
    @JsonProperty("content")
    val content: String
)
