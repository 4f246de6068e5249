/*
 * Reads only the urlindex string from an inbox JSON response; any other fields are skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.inbox

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OCNetResponse(
    @JsonProperty("urlindex") val urlindex: String
)
