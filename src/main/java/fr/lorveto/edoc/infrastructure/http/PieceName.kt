/*
 * Binds a piece's label and received format from JSON. Unknown keys are not ignored here, so they
 * follow the mapper's settings.
 */
package fr.lorveto.edoc.infrastructure.http

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class PieceName(
    @JsonProperty("label")
    val label: String,
    @JsonProperty("receivedFormat")
    val receivedFormat: String
)
