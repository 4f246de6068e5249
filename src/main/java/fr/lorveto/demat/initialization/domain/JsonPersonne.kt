/*
 * Jackson model of a person with an id, a name and their families; unknown JSON keys are ignored.
 */
package fr.lorveto.demat.initialization.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonne(

    @JsonProperty("idPersonne")
    val idPersonne: String,

    @JsonProperty("nom")
    val nom: String,

    @JsonProperty("familles")
    val familles: List<JsonFamille>
)
