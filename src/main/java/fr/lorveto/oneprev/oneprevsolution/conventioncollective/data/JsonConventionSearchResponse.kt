/*
 * Jackson-bound convention search item that maps JSON "id" and "libelle" to id and label; unknown
 * JSON fields are ignored during parsing.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonConventionSearchResponse(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("libelle")
    val label: String
)
