/*
 * Carries the same two JSON keys as JsonOptionalContent, but both are typed as non-null String,
 * while JsonOptionalContent allows either to be null.
 */
package fr.lorveto.hubproduct.callback.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOptionalContentRequest constructor(
    @JsonProperty("civilite") val civilite : String,
    @JsonProperty("idTelematique") val idTelematique : String
)
