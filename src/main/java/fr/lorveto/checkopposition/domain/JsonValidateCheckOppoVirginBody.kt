/*
 * Request body for opposing blank checks, written by Jackson under French JSON keys. Every value
 * is a non-null String except `chequeSigne`, which defaults to false.
 */
package fr.lorveto.checkopposition.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike VirginCheck.lastCheckNumber, `numeroChequeFin` cannot be null, so an end number must be
 * supplied even for a single check.
 */
@Keep
data class JsonValidateCheckOppoVirginBody(
        @JsonProperty("chequeSigne") val chequeSigne: Boolean = false,
        @JsonProperty("datePerteVol") val datePerteVol: String,
        @JsonProperty("ibanCrypte") val ibanCrypte: String,
        @JsonProperty("motif") val motif: String,
        @JsonProperty("numeroCertitude") val numeroCertitude: String,
        @JsonProperty("numeroChequeDebut") val numeroChequeDebut: String,
        @JsonProperty("numeroChequeFin") val numeroChequeFin: String,
        @JsonProperty("referenceProcesVerbal") val referenceProcesVerbal: String)
