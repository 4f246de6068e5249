/*
 * Request body that Jackson writes to JSON. It holds a cheque number, ibanCrypte, motif, amount,
 * beneficiary, two dates and a reference, all as plain strings plus one boolean.
 */
package fr.lorveto.checkopposition.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep

data class JsonValidateCheckOppoBody(
    @JsonProperty("chequeSigne")
    val chequeSigne: Boolean = true,
    @JsonProperty("numeroCheque")
    val numeroCheque: String,
    @JsonProperty("ibanCrypte")
    val ibanCrypte: String,
    @JsonProperty("motif")
    val motif: String,
    @JsonProperty("montantCheque")
    val montantCheque: String,
    @JsonProperty("nomBeneficiaire")
    val nomBeneficiaire: String,
    @JsonProperty("dateEmission")
    val dateEmission: String,
    @JsonProperty("datePerteVol")
    val datePerteVol: String,
    @JsonProperty("referenceProcesVerbal")
    val referenceProcesVerbal: String
)
