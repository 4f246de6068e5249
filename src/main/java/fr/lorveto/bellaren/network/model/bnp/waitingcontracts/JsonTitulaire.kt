/*
 * Jackson-bound model of a holder with four required text fields, each mapped from the JSON key of
 * the same name.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys in the payload are ignored rather than rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTitulaire(
    @JsonProperty(value = "civilite")
    val civilite: String,
    @JsonProperty(value = "prenom")
    val prenom: String,
    @JsonProperty(value = "nom")
    val nom: String,
    @JsonProperty(value = "natureJuridique")
    val natureJuridique: String
)
