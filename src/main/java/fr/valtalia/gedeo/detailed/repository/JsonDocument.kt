/*
 * Jackson data class for a document's idGDN key and name; unknown JSON keys are ignored and @Keep
 * retains it when code is shrunk.
 */
package fr.valtalia.gedeo.detailed.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDocument(
    @JsonProperty("idGDN")
    val idGdn: String,
    @JsonProperty("name")
    val name: String
)
