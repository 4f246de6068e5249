/*
 * Describes one account through its libelle, numeroCompte and ibanCrypte JSON values.
 */
package fr.lorveto.bellaren.network.model.bnp.rib

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All three fields are non-null, so any missing or null key fails deserialization, while extra
 * keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInfoCompte(
    @JsonProperty("libelle")
    val libelle: String,
    @JsonProperty("numeroCompte")
    val numeroCompte: String,
    @JsonProperty("ibanCrypte")
    val ibanCrypte: String
)
