/*
 * Tie-breaker used only when the wrapped comparator returns 0. Comparing the negated flags in
 * ascending order puts aggregated accounts before non-aggregated ones.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.shared.entity.account.RawAccount

class ThenByNotFlagFComparator(private val comparator: Comparator<RawAccount>) : Comparator<RawAccount> {
    override fun compare(a: RawAccount, b: RawAccount) = comparator.compare(a, b).let {
        if( it != 0 ) it else compareValues(
            !a.owner.connectionCount.isAggregated,
            !b.owner.connectionCount.isAggregated
        )
    }
}
