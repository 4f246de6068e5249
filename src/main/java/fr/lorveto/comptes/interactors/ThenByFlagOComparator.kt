/*
 * Tie-breaker used only when the wrapped comparator returns 0. Accounts with isMain come first,
 * because a and b are swapped.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.shared.entity.account.RawAccount

class ThenByFlagOComparator(private val comparator: Comparator<RawAccount>) : Comparator<RawAccount> {
    override fun compare(a: RawAccount, b: RawAccount) = comparator.compare(a, b).let {
        if( it != 0 ) it else compareValues(
            b.indicators.isMain,
            a.indicators.isMain
        )
    }
}
