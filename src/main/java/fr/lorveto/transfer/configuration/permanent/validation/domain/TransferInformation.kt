package fr.lorveto.transfer.configuration.permanent.validation.domain

import org.threeten.bp.LocalDate

/**
 * Useful information for permanent transfers.
 *
 * @property debitAccounts the debit accounts
 * @property creditAccounts the credit accounts
 * @property beneficiaries the beneficiaries
 * @property accessSepa if the user has access to sepa transfer
 * @property accessInter if the user has access to inter transfer
 * @property currentDate the current date
 * @property maxDate the maximum date for permanent transfer
 */

data class TransferInformation (
        val debitAccounts: List<TransferAccount>?,
        val creditAccounts: List<TransferAccount>?,
        val beneficiaries: List<TransferBeneficiary>?,
        val accessSepa: Boolean,
        val accessInter: Boolean,
        val currentDate: LocalDate,
        val maxDate: LocalDate
)
