/*
 * Root of the status JSON, holding the agencyFunctions list; @Keep keeps the class for Jackson
 * after code shrinking.
 */
package fr.lorveto.atmfinder.status.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAtmStatusResponse(@param:JsonProperty("agencyFunctions") val agencyFunctions: List<JsonAgencyFunction>
)
