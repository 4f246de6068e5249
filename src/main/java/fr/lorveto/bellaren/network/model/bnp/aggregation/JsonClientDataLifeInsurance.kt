/*
 * Holds the two string fields identifiantSGIRattache and nomAgence, each bound by Jackson to the
 * JSON key of the same name.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys other than the two mapped ones are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonClientDataLifeInsurance(
        @JsonProperty("identifiantSGIRattache")
        val identifiantSGIRattache: String,
        @JsonProperty("nomAgence")
        val nomAgence: String
)
