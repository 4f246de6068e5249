/*
 * Orders credit-family balance totals by the rank AccountKind.getOrderById gives each family id,
 * lowest rank first.
 */
package fr.lorveto.core.interactors.dashboard

import fr.lorveto.shared.entity.account.AccountKind
import fr.lorveto.shared.entity.account.Family

class SecondAccountKindComparator : Comparator<Family> {
    override fun compare(left: Family, right: Family): Int {
        val weight1 = AccountKind.getOrderById(left.id)
        val weight2 = AccountKind.getOrderById(right.id)

        return compareValues(weight1, weight2)
    }
}
