/*
 * Sorts contracts by the declaration order of their relationship type, so the earliest enum
 * constant comes first.
 */
package fr.lorveto.demat.cdemat.presentation

import fr.lorveto.demat.cdemat.domain.CdematContract

class DisplayOrderComparator : Comparator<CdematContract> {
    override fun compare(o1: CdematContract, o2: CdematContract): Int {
        return compareValues(o1.relationshipType.ordinal, o2.relationshipType.ordinal)
    }
}
