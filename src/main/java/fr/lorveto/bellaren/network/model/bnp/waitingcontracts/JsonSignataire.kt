/*
 * Holds nom, prenom, an optional signature date and the statutEnAttente flag, all read from JSON.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only dateSignature is nullable, so it may be null; its value lands in dateSignataire.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonSignataire(
    @JsonProperty("nom") val nom: String,
    @JsonProperty("prenom") val prenom: String,
    @JsonProperty("dateSignature") val dateSignataire: String?,
    @JsonProperty("statutEnAttente") val statutEnAttente: Boolean
)
