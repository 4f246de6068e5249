/*
 * When the wrapped comparator ties, accounts that are both priority and aggregated sort first. Any
 * nonzero wrapped result is returned unchanged.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.shared.entity.account.RawAccount

class ThenByMainFlagAComparator(private val comparator: Comparator<RawAccount>) : Comparator<RawAccount> {
    override fun compare(a: RawAccount, b: RawAccount) = comparator.compare(a, b).let {
        if( it != 0 ) it else compareValues(
            b.indicators.isPriority && b.owner.connectionCount.isAggregated,
            a.indicators.isPriority && a.owner.connectionCount.isAggregated
        )
    }
}
