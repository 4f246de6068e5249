/*
 * Identifies a contract by its required internal id, with optional type and number, ignoring any
 * unknown JSON keys while reading.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Contract(
    @JsonProperty("idInterne")
    val idInterne: String,
    @JsonProperty("typeContrat")
    val typeContrat: String?,
    @JsonProperty("numContrat")
    val numContrat: String?
)
