/*
 * Maps one adviser object read from JSON by its uid, prenom and nom keys, all non-null; any other
 * keys are skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Conseiller(@JsonProperty("uid") val uid: String,
                      @JsonProperty("prenom") val prenom: String,
                      @JsonProperty("nom") val nom: String)
