/*
 * Jackson model of one family: its code and name, the accounts it groups, and whether it is
 * selected. Unknown JSON fields are ignored, and @Keep preserves the type.
 */
package fr.lorveto.demat.initialization.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonFamille(
        @JsonProperty("codeFamille") val codeFamille: String,
        @JsonProperty("nomFamille") val nomFamille: String,
        @JsonProperty("comptes") val comptes: List<JsonCompte>,
        @JsonProperty("indicSelection") val indicSelection: Boolean
)
