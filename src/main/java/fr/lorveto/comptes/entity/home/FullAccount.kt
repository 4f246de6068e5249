/*
 * Holds a RawAccount together with the quick actions listed for it.
 */
package fr.lorveto.comptes.entity.home

import fr.lorveto.shared.entity.account.RawAccount

data class FullAccount(
    val data: RawAccount,
    val quickActions: List<QuickAction>
)
