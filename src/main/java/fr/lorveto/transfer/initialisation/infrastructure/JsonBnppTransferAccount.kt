/*
 * Describes one account entry read from JSON. The balances solde and soldeAVenir stay strings, so
 * they are not parsed as numbers here, while typeCompte and familleCompte are integers.
 */
package fr.lorveto.transfer.initialisation.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBnppTransferAccount(
    val libelleCompte: String,
    val numCompte: String,
    val solde: String,
    val soldeAVenir: String,
    val indicVPP: Boolean,
    val principalCompteFavoris: Boolean,
    val ibanCrypte: String,
    val typeCompte: Int,
    val familleCompte: Int
)
