/*
 * Jackson model of one account in the initialization response, holding its label and anonymized
 * number; unknown JSON fields are ignored.
 */
package fr.lorveto.demat.initialization.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCompte(
        @JsonProperty("libelle") val libelle: String,
        @JsonProperty("numeroAnonymise") val numeroAnonymise: String
)
