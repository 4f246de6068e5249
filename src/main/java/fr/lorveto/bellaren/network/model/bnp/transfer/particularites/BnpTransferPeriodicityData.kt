/*
 * Holds one periodicity entry read from JSON as the strings "code" and "libelle"; any other keys
 * are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.particularites

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BnpTransferPeriodicityData(
    @JsonProperty("code") val code : String,
    @JsonProperty("libelle") val libelle : String
)
