/*
 * Deserialized checkbox entry holding libelle and id strings, with unknown JSON fields ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class JsonCheckBox(
    @JsonProperty("libelle") val libelle: String,
    @JsonProperty("id") val id: String

)
