/*
 * Maps one JSON country entry to its code, name, currency, optional currency group and eee flag.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.currency

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Pays(
    @JsonProperty("devise") val devise: String,
    @JsonProperty("eee") val isEee: Boolean,
    @JsonProperty("groupeDevise") val groupeDevise: String?,
    @JsonProperty("codePays") val codePays: String,
    @JsonProperty("nomPays") val nomPays: String
)
