/*
 * Pairs one debit account with whether more accounts are available.
 */
package fr.lorveto.transfer.configuration.parent.interactor

import fr.lorveto.transfer.shared.configuration.parent.debitaccount.DebitAccount

data class DebitAccountResponse(
    val debitAccount: DebitAccount,
    val hasMoreAccounts: Boolean,
)
