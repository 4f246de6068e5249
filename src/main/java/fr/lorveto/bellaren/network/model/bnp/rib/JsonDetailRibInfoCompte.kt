/*
 * Holds the rib and iban strings from the infoCompte object. Both are nullable and unknown keys
 * are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.rib

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDetailRibInfoCompte(
    @JsonProperty("rib")
    val rib: String?,
    @JsonProperty("iban")
    val iban: String?
)
