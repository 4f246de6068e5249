/*
 * Request body, serialized by Jackson under the keys shown, pairing an ibanCrypte string with one
 * numeroCheque string.
 */
package fr.lorveto.checkopposition.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep

data class JsonInitCheckOppoSignedBody(
    @JsonProperty("ibanCrypte")
    val ibanCrypte: String,
    @JsonProperty("numeroCheque")
    val numeroCheque: String
)
