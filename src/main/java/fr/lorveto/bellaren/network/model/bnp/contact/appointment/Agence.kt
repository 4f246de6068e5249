/*
 * Holds one agency entry read from JSON: a code and a name, both non-null, and an address that may
 * be null.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Agence(@JsonProperty("codeAgence") val codeAgence: String,
                  @JsonProperty("nom") val nom: String,
                  @JsonProperty("adresse") val adresse: String? = null)
