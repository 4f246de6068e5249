/*
 * Tie-breaker used only when the wrapped comparator returns 0. Aggregated accounts that are not
 * priority sort first, because b is passed before a.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.shared.entity.account.RawAccount

class ThenByAggregatedCandidateComparator(private val comparator: Comparator<RawAccount>) : Comparator<RawAccount> {
    override fun compare(a: RawAccount, b: RawAccount) = comparator.compare(a, b).let {
        if( it != 0 ) it else compareValues(
            b.owner.connectionCount.isAggregated && !b.indicators.isPriority,
            a.owner.connectionCount.isAggregated && !a.indicators.isPriority
        )
    }
}
