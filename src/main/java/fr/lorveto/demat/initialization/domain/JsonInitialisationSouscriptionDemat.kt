/*
 * Jackson model of the initialization payload: whether this is a modification, the persons
 * concerned and the service PDF link. Unknown fields are ignored.
 */
package fr.lorveto.demat.initialization.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonInitialisationSouscriptionDemat(
        @JsonProperty("indicModification") val indicModification: Boolean,
        @JsonProperty("personnes") val personnes: List<JsonPersonne>,
        @JsonProperty("urlPdf") val urlPdf: String
)
