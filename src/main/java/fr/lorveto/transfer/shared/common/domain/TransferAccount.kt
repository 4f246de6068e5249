/*
 * Immutable account data for the transfer flow. It holds the label, identifiers, IBAN, current and
 * future balances as BigDecimal, and holder and owner details. It also has flags for beneficiary
 * targeting, main account, professional account and permanent-transfer eligibility, and the last
 * three default to false.
 */
package fr.lorveto.transfer.shared.common.domain

import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Indicator
import java.math.BigDecimal

data class TransferAccount(
    val label: String,
    val number: String,
    val id: String,
    val iban: String,
    val balance: BigDecimal,
    val futureBalance: BigDecimal,
    val canTargetBeneficiary: Boolean,
    val holderName: String,
    val owner: AccountOwner?,
    val family: String?,
    val type: String,
    val indicators: Indicator?,
    val isMainAccount: Boolean = false,
    val isProAccount: Boolean = false,
    val isCreditableForPermanentTransfer: Boolean = false
)
