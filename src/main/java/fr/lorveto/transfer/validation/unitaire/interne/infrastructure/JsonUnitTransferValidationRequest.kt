/*
 * Carries the inputs of one transfer validation request, every field as a string.
 */
package fr.lorveto.transfer.validation.unitaire.interne.infrastructure

import androidx.annotation.Keep

/**
 * Type and currency fall back to SEPA and EUR when the caller omits them.
 */
@Keep
data class JsonUnitTransferValidationRequest(
    val compteDebiteur: String,
    val compteCrediteur: String,
    val dateExecution: String,
    val montant: String,
    val motif: String,
    val typeVirement: String = "SEPA",
    val devise: String = "EUR"
)
