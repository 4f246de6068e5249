/*
 * Top-level response holding owner and family lists; unknown JSON keys are ignored rather than
 * failing deserialization.
 */
package fr.lorveto.edoc.infrastructure.http

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDocumentByCollectIdResponse  (
        @JsonProperty("owners")  val owners: List<JsonOwner>,
        @JsonProperty("families")  val families: List<JsonFamilies>
)
