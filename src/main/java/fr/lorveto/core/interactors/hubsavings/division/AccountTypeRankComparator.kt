/*
 * Orders families by the rank AccountKind.getOrderById gives for their ids, not by the ids
 * themselves, and keys the sorted map in groupAccountsByType.
 */
package fr.lorveto.core.interactors.hubsavings.division

import fr.lorveto.shared.entity.account.AccountKind
import fr.lorveto.shared.entity.account.Family

class AccountTypeRankComparator : Comparator<Family> {

    override fun compare(accountType1: Family, accountType2: Family): Int {
        return compareValues(AccountKind.getOrderById(accountType1.id), AccountKind.getOrderById(accountType2.id))
    }

}
