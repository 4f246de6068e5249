/*
 * Maps the JSON keys "civilite", "prenom" and "nom" to title, firstName and lastName. All three
 * are non-nullable strings, and unknown keys are ignored.
 */
package fr.lorveto.smartly

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class Client(
    @JsonProperty("civilite")
    val title: String,
    @JsonProperty("prenom")
    val firstName: String,
    @JsonProperty("nom")
    val lastName: String,
)
