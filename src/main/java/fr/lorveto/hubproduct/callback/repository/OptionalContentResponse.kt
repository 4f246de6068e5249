/*
 * Jackson model for an appointment's optional content, holding its idTelematique and civilite
 * values.
 */
package fr.lorveto.hubproduct.callback.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class OptionalContentResponse(
        @JsonProperty("idTelematique")
        val idTelematique: String,
        @JsonProperty("civilite")
        val civilite: String
)
