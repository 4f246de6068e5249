/*
 * Jackson-readable account record in which solde, soldeAVenir and eligibleVersBenef stay raw
 * strings, while typeCompte and familleCompte are integers.
 */
package fr.lorveto.transfer.shared.configuration.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON keys are skipped, so extra fields in the payload do not fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBnppTransferAccount(
    val libelleCompte: String,
    val numCompte: String,
    val iban: String,
    val solde: String,
    val soldeAVenir: String,
    val indicVPP: Boolean,
    val principalCompteFavoris: Boolean,
    val ibanCrypte: String,
    val typeCompte: Int,
    val familleCompte: Int,
    val eligibleVersBenef: String,
)
