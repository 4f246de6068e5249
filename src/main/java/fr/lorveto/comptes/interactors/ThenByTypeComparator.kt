/*
 * Tie-breaker used only when the wrapped comparator returns 0. It orders accounts by ascending
 * typeCode.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.shared.entity.account.RawAccount

class ThenByTypeComparator(private val comparator: Comparator<RawAccount>) : Comparator<RawAccount> {
    override fun compare(a: RawAccount, b: RawAccount) = comparator.compare(a, b).let {
        if( it != 0 ) it else compareValues(
            a.typeCode,
            b.typeCode
        )
    }
}
