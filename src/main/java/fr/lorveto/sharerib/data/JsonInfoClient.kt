/*
 * Jackson model of the client name in a RIB entry; both names may be absent, and unknown keys are
 * ignored.
 */
package fr.lorveto.sharerib.data

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInfoClient(
    @JsonProperty("prenom") val firstName: String?,
    @JsonProperty("nom") val lastName: String?,
)
