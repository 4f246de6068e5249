package fr.lorveto.transfer.confirmation.domain

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Objet EmailSepa
 */
data class EmailSepaConfiguration(
        val bankName: String,
        val amount: String,
        val transferType: String,
        val transferReference: String,
        val clientName: String,
        val date: LocalDateTime,
        val dateDelayed: LocalDate?,
        val debitIbanAccount: String,
        val creditIbanAccount: String,
        val reason: String,
        val beneficiary: String
)
