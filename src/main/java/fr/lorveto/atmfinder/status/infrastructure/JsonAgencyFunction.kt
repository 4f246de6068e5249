/*
 * Status response entry with a numeric state id and a definition label; unknown JSON fields are
 * ignored during deserialization.
 */
package fr.lorveto.atmfinder.status.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAgencyFunction(@param:JsonProperty("id") val id: Int,
                              @param:JsonProperty("definition") val definition: String
)
