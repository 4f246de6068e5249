/*
 * Jackson-bound model of one signer entry, read from a JSON object whose keys match each property
 * name exactly.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped. The two lists are the only nullable properties, so a null or absent
 * value for any String field fails construction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonSignatureMan(
    @JsonProperty(value = "nom")
    val nom: String,
    @JsonProperty(value = "prenom")
    val prenom: String,
    @JsonProperty(value = "civilite")
    val civilite: String,
    @JsonProperty(value = "telSelectionne")
    val telSelectionne: String,
    @JsonProperty(value = "telephones")
    val telephones: List<String>?,
    @JsonProperty(value = "emailSelectionne")
    val emailSelectionne: String,
    @JsonProperty(value = "modeAuthentification")
    val modeAuthentification: Boolean,
    @JsonProperty(value = "emails")
    val emails: List<String>?
)
