/*
 * Maps the principal account of a client-data JSON payload: a linked identifier and an optional
 * holder record, with unknown keys skipped by Jackson.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonClientDataComptePrincipal(
    @JsonProperty("identifiantSGIRattache") val identifiantSGIRattache: String,
    @JsonProperty("titulaire") val titulaire: JsonClientDataTitulaire?
)
