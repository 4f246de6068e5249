/*
 * Tie-breaker used only when the wrapped comparator returns 0. Secondary accounts come first,
 * since b and a are swapped in compareValues.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.shared.entity.account.RawAccount

class ThenByFlagBComparator(private val comparator: Comparator<RawAccount>) : Comparator<RawAccount> {
    override fun compare(a: RawAccount, b: RawAccount) = comparator.compare(a, b).let {
        if( it != 0 ) it else compareValues(
            b.owner.connectionCount.isSecondary,
            a.owner.connectionCount.isSecondary
        )
    }
}
