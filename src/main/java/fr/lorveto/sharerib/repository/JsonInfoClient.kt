/*
 * Holds the client's first and last name, read from the JSON keys prenom and nom. Other keys are
 * ignored.
 */
package fr.lorveto.sharerib.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonInfoClient(
    @JsonProperty("prenom")
    val firstName: String,

    @JsonProperty("nom")
    val lastName: String
)
