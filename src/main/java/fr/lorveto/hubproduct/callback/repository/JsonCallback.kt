/*
 * Holds one callback entry parsed from JSON: a name and its nested parametres object, with
 * unrecognised JSON keys skipped rather than rejected.
 */
package fr.lorveto.hubproduct.callback.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCallback(
    @JsonProperty("name")
    val name: String,
    @JsonProperty("parametres")
    val parametres: JsonParametres
)
