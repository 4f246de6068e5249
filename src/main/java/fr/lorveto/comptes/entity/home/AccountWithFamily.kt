/*
 * Pairs a FullAccount with its AccountKind, as built by AccountsInteractor2.generateAccountData.
 */
package fr.lorveto.comptes.entity.home

import fr.lorveto.shared.entity.account.AccountKind

data class AccountWithFamily(
    val account: FullAccount,
    val family: AccountKind
)
