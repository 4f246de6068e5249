/*
 * Request body with three string fields, ibanCrypte, numeroChequeDebut and numeroChequeFin,
 * written by Jackson under those same JSON keys.
 */
package fr.lorveto.checkopposition.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep

data class JsonInitCheckOppoVirginBody(
    @JsonProperty("ibanCrypte")
    val ibanCrypte: String,
    @JsonProperty("numeroChequeDebut")
    val numeroChequeDebut: String,
    @JsonProperty("numeroChequeFin")
    val numeroChequeFin: String
)
