/*
 * Groups the debit accounts, credit accounts and beneficiaries offered for a transfer, with two
 * access flags and a current and maximum date. Any of the lists may be empty.
 */
package fr.lorveto.transfer.common.domain

import fr.lorveto.transfer.shared.common.domain.TransferAccount
import fr.lorveto.transfer.shared.common.domain.TransferBeneficiary
import org.threeten.bp.LocalDate

data class TransferInfo(
    val debitAccounts: List<TransferAccount>,
    val creditAccounts: List<TransferAccount>,
    val beneficiaries: List<TransferBeneficiary>,
    val accessSepa: Boolean,
    val accessInter: Boolean,
    val currentDate: LocalDate,
    val maxDate: LocalDate
)
