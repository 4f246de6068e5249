/*
 * Holds the familleCompte list read from the JSON key of that name; the list type is non-nullable
 * and unknown fields are skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.home.listcomptes

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.data.FamilleCompte

@JsonIgnoreProperties(ignoreUnknown = true) data class InfoUdc( @JsonProperty("familleCompte") val familleCompte: List<FamilleCompte> )
