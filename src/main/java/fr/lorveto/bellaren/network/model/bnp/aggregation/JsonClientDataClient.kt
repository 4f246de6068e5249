/*
 * Maps a JSON client object to a name, a civility code, an identifier and a minor flag.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key indicMineur fills isUnderAge, so renaming the Kotlin property keeps the wire key
 * unchanged; only prenom is declared nullable.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonClientDataClient(
  @JsonProperty("prenom") val prenom: String?,
  @JsonProperty("nomComplet") val nomComplet: String,
  @JsonProperty("civilite") val civilite: Int,
  @JsonProperty("ikpiPersonnePhysique") val ikpiPersonnePhysique: String,
  @JsonProperty("indicMineur") val isUnderAge: Boolean
)
