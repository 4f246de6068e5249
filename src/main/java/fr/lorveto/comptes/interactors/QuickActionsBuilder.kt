/*
 * Collects quick actions for one fixed account in insertion order. Each action is kept only when
 * its filter accepts that account.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.comptes.entity.home.QuickAction
import fr.lorveto.shared.entity.account.RawAccount

class QuickActionsBuilder(private val account: RawAccount) {
    private val actions = ArrayList<QuickAction>()

    fun addIf(quickAction: QuickAction, filter: (RawAccount) -> Boolean): QuickActionsBuilder {
        if (filter(account)) actions.add(quickAction)

        return this
    }

    /**
     * Returns the builder's own list, not a copy.
     */
    fun build(): List<QuickAction> = actions
}
