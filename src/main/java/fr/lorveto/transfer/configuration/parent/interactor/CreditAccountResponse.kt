/*
 * Pairs one credit account with whether more accounts are available.
 */
package fr.lorveto.transfer.configuration.parent.interactor

import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount

data class CreditAccountResponse(
    val creditAccount: CreditAccount,
    val hasMoreAccounts: Boolean,
)
