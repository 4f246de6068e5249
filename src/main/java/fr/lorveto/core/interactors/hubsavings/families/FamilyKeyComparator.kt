package fr.lorveto.core.interactors.hubsavings.families

import fr.lorveto.shared.entity.account.AccountKind
import fr.lorveto.shared.entity.account.Family

/** Order list of families by the order id given by [AccountKind] */
class FamilyKeyComparator : Comparator<Family> {
    /**
     * Families sharing an order id compare equal, so toSortedMap keeps only one of them as a key.
     */
    override fun compare(a: Family, b: Family): Int =
        compareValues(AccountKind.getOrderById(a.id), AccountKind.getOrderById(b.id))

}
