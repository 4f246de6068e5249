/*
 * Jackson request body pairing a channel with a card value under the keys canal and
 * numCarteCrypte.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit

import com.fasterxml.jackson.annotation.JsonProperty

data class JsonCardCeilingsUpdate(
    @JsonProperty("canal")
    val canal: String,

    @JsonProperty("numCarteCrypte")
    val card: String
)
