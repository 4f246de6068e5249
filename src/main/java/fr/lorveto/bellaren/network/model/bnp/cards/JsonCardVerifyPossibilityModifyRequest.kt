package fr.lorveto.bellaren.network.model.bnp.cards

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents the JSON request for verifying if a card's data can be modified.
 */
data class JsonCardVerifyPossibilityModifyRequest(
    @param:JsonProperty("codeFonction") val codeFonction: String,
    @param:JsonProperty("numCarteCrypte") val numCarteCrypte: String
)
