/*
 * Tie-breaker used only when the wrapped comparator returns 0. Non-aggregated accounts flagged
 * isMainCandidate sort before all others, through the swapped arguments.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.shared.entity.account.RawAccount

class ThenByMainCandidateDescComparator(private val comparator: Comparator<RawAccount>) : Comparator<RawAccount> {
    override fun compare(a: RawAccount, b: RawAccount) = comparator.compare(a, b).let {
        if( it != 0 ) it else compareValues(
            !b.owner.connectionCount.isAggregated && b.indicators.isMainCandidate,
            !a.owner.connectionCount.isAggregated && a.indicators.isMainCandidate
        )
    }
}
