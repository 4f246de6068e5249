/*
 * Holds the decoded transfer setup: two account lists, a beneficiary list and dateMax kept as raw
 * text.
 */
package fr.lorveto.transfer.initialisation.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON keys are skipped rather than failing decoding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class BnppTransferInfo(
    val listeComptesDebiteur: List<JsonBnppTransferAccount>,
    val listeComptesCrediteur: List<JsonBnppTransferAccount>,
    val listeBeneficiaires: List<JsonBnppTransferBeneficiary>,
    val dateMax: String
)
