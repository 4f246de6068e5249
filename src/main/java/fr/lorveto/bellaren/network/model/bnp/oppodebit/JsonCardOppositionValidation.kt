/*
 * Pairs a card with a reason, which Jackson binds to the carte and motif JSON keys.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit

import com.fasterxml.jackson.annotation.JsonProperty

data class JsonCardOppositionValidation(
    @param:JsonProperty("carte") val card: String,
    @param:JsonProperty("motif") val reason: String
)
