package fr.lorveto.transfer.shared.configuration.parent.debitaccount

import java.math.BigDecimal

/**
 * Source account; availableBalance follows the same rule as CreditAccount.InternalAccount, e.g. balance
 * 100 with futureOperationsAmount -30 gives 70, while 0 or 0.00 gives null.
 */
data class DebitAccount(
    val maskedIban: String,
    val accountHolderName: String,
    val iban: String,
    val balance: BigDecimal,
    val futureOperationsAmount: BigDecimal,
    val permanentTransferAllowed: Boolean,
    val isFavoriteAccount: Boolean,
    val accountId: String,
    val familyType: Int,
    val canTargetExternalAccount: Boolean
) {
    // null when there are no pending future operations
    val availableBalance: BigDecimal? get() = if (futureOperationsAmount.compareTo(BigDecimal.ZERO) == 0) null else balance + futureOperationsAmount
}
