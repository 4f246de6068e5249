/*
 * Describes one beneficiary entry read from JSON, with ibanNumCompte and idBeneficiaire kept as
 * text; unknown keys are ignored.
 */
package fr.lorveto.transfer.initialisation.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBnppTransferBeneficiary(
    val nomBeneficiaire: String,
    val ibanNumCompte: String,
    val idBeneficiaire: String,
    val indicVPP: Boolean
)
