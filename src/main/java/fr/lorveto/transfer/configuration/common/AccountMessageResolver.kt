/*
 * Turns the permanent-transfer permissions of a credit and a debit account into a localized error
 * message, or returns null when both accounts allow permanent transfers.
 */
package fr.lorveto.transfer.configuration.common

import android.content.res.Resources
import fr.lorveto.transfer.TransferStringResources
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount
import fr.lorveto.transfer.shared.configuration.parent.debitaccount.DebitAccount

/**
 * Resolve errors.
 */
class AccountMessageResolver(val resources: Resources) {

    // --- Top-level methods

    /**
     * Resolve error.
     */
    fun resolveError(creditAccount: CreditAccount, debitAccount: DebitAccount): String? {
        // The branches cover the three flag combinations where at least one flag is false, and the
        // case where both flags are true falls through to null.
        return when {
            !creditAccount.permanentTransferAllowed && !debitAccount.permanentTransferAllowed -> resources.getString(TransferStringResources.permanentTransferNotAllowedForBothAccounts)
            // Example: a credit flag of false and a debit flag of true pick the single-account
            // message, formatted with the credit account's name.
            !creditAccount.permanentTransferAllowed && debitAccount.permanentTransferAllowed -> resources.getString(
                    TransferStringResources.permanentTransferNotAllowedForAccount,
                    creditAccount.accountName
            )
            creditAccount.permanentTransferAllowed && !debitAccount.permanentTransferAllowed -> resources.getString(
                    TransferStringResources.permanentTransferNotAllowedForAccount,
                    debitAccount.accountHolderName
            )
            else -> null

        }
    }
}
